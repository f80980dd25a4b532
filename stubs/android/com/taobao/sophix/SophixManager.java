/**
 * Stand-in for Aliyun Sophix hot-fix (com.taobao.sophix): plain, never finds a patch. Written from
 * this app's callers.
 *
 * The setters keep their values and return this manager for chaining. queryAndLoadNewPatch() finds
 * no patch: it calls the listener set with setPatchLoadStatusStub (if any) at once, on the calling
 * thread, with onLoad(PatchStatus.MODE_LOAD_REMOTE, PatchStatus.CODE_REQ_NOUPDATE, "no new patch", 0).
 */
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

import java.util.ArrayList;
import java.util.List;

public class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    private List<String> tags = new ArrayList<>();
    private Application context;
    private String appVersion;
    private String idSecret;
    private String appSecret;
    private String rsaSecret;
    private boolean enableDebug;
    private boolean enableFullLog;
    private PatchLoadStatusListener patchLoadStatusListener;
    private boolean initialized;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setTags(List<String> tags) {
        this.tags = tags == null ? new ArrayList<String>() : new ArrayList<>(tags);
        return this;
    }

    public SophixManager setContext(Application context) {
        this.context = context;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        this.idSecret = idSecret;
        this.appSecret = appSecret;
        this.rsaSecret = rsaSecret;
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        this.enableDebug = enableDebug;
        return this;
    }

    public SophixManager setEnableFullLog() {
        this.enableFullLog = true;
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.patchLoadStatusListener = listener;
        return this;
    }

    /** Marks the manager ready; with no patch stored there is nothing to load. */
    public void initialize() {
        initialized = true;
    }

    /** Asks for a new patch: there never is one. */
    public void queryAndLoadNewPatch() {
        PatchLoadStatusListener listener = patchLoadStatusListener;
        if (listener != null) {
            listener.onLoad(PatchStatus.MODE_LOAD_REMOTE, PatchStatus.CODE_REQ_NOUPDATE, "no new patch", 0);
        }
    }
}
