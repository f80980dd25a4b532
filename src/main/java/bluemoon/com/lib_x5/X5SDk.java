package bluemoon.com.lib_x5;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import bluemoon.com.lib_x5.utils.X5LogUtil;

import com.tencent.smtt.sdk.WebView;

/** Start-up of the web engine, once per process (module_h5's AppLifecyclesImpl). */
public final class X5SDk {

    private X5SDk() {
    }

    /**
     * debug: pages can be inspected from a desktop browser (remote debugging); only a debuggable
     * build of the app allows it.
     */
    public static void init(Application application, boolean debug) {
        boolean debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        WebView.setWebContentsDebuggingEnabled(debug && debuggable);
        X5LogUtil.d("web engine ready, remote debugging " + (debug && debuggable));
    }
}
