/*
 * Boots the app through Sophix. During attachBaseContext it installs MultiDex, then configures and
 * initializes SophixManager with the app version, a release tag, credentials, debug mode and a
 * patch-load listener. The annotated nested stub names BaseBMApplication as the application that
 * Sophix hands over to.
 */
package cn.com.daltator.oa.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.Keep;
import android.support.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 本类作为插桩初始化 Sophix, 并以 {@link BaseBMApplication} 作为真正的 Application
 * </pre>
 */

public class SophixStubApplication extends SophixApplication {

    private static final String SOPHIX_TAG_DEBUG = "debug";
    private static final String SOPHIX_TAG_RELEASE = "release";
    private final String TAG = "SophixStubApplication";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before initSophix so that classes in secondary dex files can be loaded during
        // initialization.
        MultiDex.install(this);
        initSophix();
    }

    private void initSophix() {
        // Fallback used when the package lookup throws, so Sophix still receives a version string.
        String appVersion = "0.0.0";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        List<String> tags = new ArrayList<>();
        tags.add(SOPHIX_TAG_RELEASE);
        instance.setTags(tags);
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData("YOUR_SOPHIX_APP_ID", "YOUR_SOPHIX_APP_SECRET",
                        "YOUR_SOPHIX_RSA_PRIVATE_KEY")
                .setEnableDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlerCode) {
                    }
                }).initialize();
    }

    @Keep
    @SophixEntry(BaseBMApplication.class)
    static class RealApplicationStub {
    }
}
