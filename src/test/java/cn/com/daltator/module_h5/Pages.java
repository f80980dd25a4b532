package cn.com.daltator.module_h5;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import bluemoon.com.lib_x5.R;
import bluemoon.com.lib_x5.X5WebView;
import bluemoon.com.lib_x5.widget.WebViewActionBar;

import cn.com.daltator.lib_blueplus.utils.WebViewUtil;
import cn.com.daltator.oa.host.Host;

import com.alibaba.fastjson.JSON;

import static org.robolectric.Shadows.shadowOf;

/**
 * The page side for the tests: a page screen opened through the app's own route, and what the web
 * engine does for a page (navigating to a bridge address, the page's last script answer).
 */
final class Pages {
    private Pages() {
    }

    /** Opens url in the page screen as the app's menus do, and starts the screen. */
    static Activity open(String url, String title) {
        WebViewUtil.toUrl(Host.app(), url, title);
        return Host.followNextActivity(5000);
    }

    static android.webkit.WebView engine(Activity screen) {
        return ((X5WebView) screen.findViewById(R.id.web_view)).getView();
    }

    static WebViewActionBar bar(Activity screen) {
        return screen.findViewById(R.id.title_bar);
    }

    /** The page navigates to oa://moonMall/action?args=[...]&callback=...; true when the app took it. */
    static boolean call(Activity screen, String action, String callback, Object... args) {
        String url = "oa://moonMall/" + action + "?args=" + Uri.encode(JSON.toJSONString(args))
                + (callback == null ? "" : "&callback=" + callback);
        android.webkit.WebView engine = engine(screen);
        boolean taken = shadowOf(engine).getWebViewClient().shouldOverrideUrlLoading(engine, url);
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    /** The last script the app ran in the page (its answer to a callback). */
    static String answer(Activity screen) {
        return shadowOf(engine(screen)).getLastEvaluatedJavascript();
    }
}
