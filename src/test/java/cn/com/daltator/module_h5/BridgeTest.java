/*
 * Robolectric tests of the page-to-app bridge in the web view screen. openPage restarts the local
 * backend, allows the user, logs in and opens a page. Each test passes an action, a callback name
 * and arguments through Pages.call, then reads the script the app ran back on the page; answer()
 * unwraps that script as callback(json). The cases cover title and toast, app info, camera
 * permission, opening a second screen, location, scanning, closing, a cancelled contact pick and
 * the back key.
 */
package cn.com.daltator.module_h5;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;

import bluemoon.com.lib_x5.widget.WebViewActionBar;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.module_scan.aty.ContinuityScanActivity;
import cn.com.daltator.module_scan.aty.ScanActivity;
import cn.com.daltator.module_scan.event.ScanEvent;
import cn.com.daltator.oa.host.Host;
import cn.com.daltator.oa.host.OaBackend;
import cn.com.daltator.oaserver.OaServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.LocationClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page-to-app bridge: a page in WebViewActivity navigates to oa://moonMall/<action>?args=..&callback=.. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    private OaServer server;
    private Activity screen;

    @Before
    public void openPage() {
        // A fresh backend for each test, so no state carries over between tests.
        server = OaBackend.restart();
        Host.userAllowed();
        // The token is set before the page opens, so setAppInfo can report it.
        ClientStateManager.setLoginToken(server.login("1001", "zhang2024"));
        screen = Pages.open(server.baseUrl() + "h5/info/1", "资讯");
    }

    @Test
    public void setTitleToastAndSetAppInfo() {
        // No callback name: setTitle only changes the bar's title.
        assertTrue(Pages.call(screen, "setTitle", null, "新标题"));
        assertEquals("新标题", Pages.bar(screen).getTitleView().getText().toString());

        assertTrue(Pages.call(screen, "toast", null, "已保存", "1000"));
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        assertTrue(Pages.call(screen, "setAppInfo", "onAppInfo", false));
        JSONObject info = answer("onAppInfo");
        assertEquals("oa", info.getString("source"));
        // Compared with the client's current state rather than fixed strings.
        assertEquals(ClientStateManager.getLoginToken(), info.getString("token"));
        assertEquals(ClientStateManager.getAppId(), info.getString("cuid"));
        assertEquals("2.0.0", info.getString("version"));
        assertTrue(info.getBooleanValue("result"));
    }

    @Test
    public void checkCameraAuthorityAsksThenAnswers() {
        // The call is still handled without the permission: it answers data false and asks for
        // CAMERA.
        assertTrue(Pages.call(screen, "checkCameraAuthority", "onCamera"));
        assertFalse(answer("onCamera").getBooleanValue("data"));
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);

        // Granted on the application, so the second call answers true.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA);
        Pages.call(screen, "checkCameraAuthority", "onCamera");
        assertTrue(answer("onCamera").getBooleanValue("data"));
    }

    @Test
    public void webviewOpensSecondScreenWithTheColours() {
        String url = server.baseUrl() + "h5/info/2";
        // Four colour strings after the flags; the asserts below show the first as the bar
        // background and the second as the title colour.
        assertTrue(Pages.call(screen, "webview", null, url, "第二页", false, true, null,
                "#FF0000", "#00FF00", "#0000FF", "#FFFFFF"));
        // Waits up to 5000 ms for the screen this call starts.
        Activity second = Host.followNextActivity(5000);
        assertEquals(url, shadowOf(Pages.engine(second)).getLastLoadedUrl());
        WebViewActionBar bar = Pages.bar(second);
        assertEquals("第二页", bar.getTitleView().getText().toString());
        // "#00FF00" has no alpha part, so it parses to 0xFF00FF00, fully opaque.
        assertEquals(0xFF00FF00, bar.getTitleView().getCurrentTextColor());
        // Both gradient ends take the first colour.
        assertArrayEquals(new int[]{0xFFFF0000, 0xFFFF0000}, ((GradientDrawable) bar.getBackground()).getColors());
    }

    @Test
    public void webviewWithUnreadableColoursStillOpensThePage() {
        String url = server.baseUrl() + "h5/info/2";
        // Empty and unreadable colour strings; the second screen must still load the url.
        assertTrue(Pages.call(screen, "webview", null, url, "第二页", false, true, null, "", "blue-ish", "", ""));
        Activity second = Host.followNextActivity(5000);
        assertEquals(url, shadowOf(Pages.engine(second)).getLastLoadedUrl());
    }

    @Test
    public void getLocationAnswersTheFix() {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The mock position is set before the call; the answer arrives later, so runUntil waits up
        // to 5 s for a script starting with onLocation(.
        LocationClient.setMockFix(31.2304, 121.4737, "上海市黄浦区");
        assertTrue(Pages.call(screen, "getLocation", "onLocation"));
        assertTrue(Host.runUntil(() -> String.valueOf(Pages.answer(screen)).startsWith("onLocation("), 5000));
        JSONObject fix = answer("onLocation");
        // Compared within 1e-6 because the values travel as JSON numbers.
        assertEquals(31.2304, fix.getDoubleValue("gpsLatitude"), 1e-6);
        assertEquals(121.4737, fix.getDoubleValue("gpsLongitude"), 1e-6);
        assertEquals("上海市黄浦区", fix.getString("gpsAddress"));
        assertTrue(fix.getBooleanValue("result"));
    }

    @Test
    public void scanOpensScannerAndAnswersItsCode() {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(Pages.call(screen, "scan", "onScan", "扫描资产", false));
        // With false as the last argument the plain ScanActivity is started for a result.
        Intent scanner = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scanner.getComponent().getClassName());

        // the scanner read a code and returns it
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("result", "6901234567892"));
        JSONObject scan = answer("onScan");
        assertEquals("6901234567892", scan.getString("data"));
        assertTrue(scan.getBooleanValue("result"));

        // a continuous scanner posts each code it reads
        assertTrue(Pages.call(screen, "scan", "onCodes", "连续扫描", true));
        Intent continuous = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ContinuityScanActivity.class.getName(), continuous.getComponent().getClassName());
        EventBus.getDefault().post(new ScanEvent("A-0001", "QR_CODE"));
        assertEquals("A-0001", answer("onCodes").getString("data"));
    }

    @Test
    public void closeWebViewClosesAndUnknownActionIsLeftToThePage() {
        // An unknown action is not taken by the bridge and leaves the screen open.
        assertFalse(Pages.call(screen, "noSuchAction", "cb"));
        assertFalse(screen.isFinishing());
        assertTrue(Pages.call(screen, "closeWebView", null));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelledContactPickIsAnswered() {
        assertTrue(Pages.call(screen, "getPhoneBook", "onPhone"));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A cancelled pick with no data still answers the callback, with result false.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertFalse(answer("onPhone").getBooleanValue("result"));
    }

    @Test
    public void pageThatHandlesBackGetsTheBackKey() throws Exception {
        // The first flag is true here, unlike the other webview calls; the asserts below show back
        // handed to the page's x5KeyBack script.
        Pages.call(screen, "webview", null, server.baseUrl() + "h5/info/3", "页", true, true);
        Activity second = Host.followNextActivity(5000);
        // Sleeps past the 500 ms window in which a back press right after an earlier one is
        // ignored.
        SystemClock.sleep(2000);   // back presses within 500 ms of an earlier one (any page screen) are ignored
        Pages.bar(second).getImgLeftView().performClick();
        // The left bar image runs the page's back script instead of closing the screen.
        assertEquals("window.x5KeyBack&&window.x5KeyBack()", Pages.answer(second));
        assertFalse(second.isFinishing());

        // the page has nothing to go back to and hands the key back to the app
        Object back = shadowOf(Pages.engine(second)).getJavascriptInterface("x5Back");
        // getMethod finds only public methods; setAccessible still lets invoke run when the
        // declaring class itself is not public.
        Method method = back.getClass().getMethod("back");
        method.setAccessible(true);
        method.invoke(back);
        // Runs what the back call posted to the main looper, which finishes the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isFinishing());
    }

    /** The JSON the app passed to the page function callback. */
    private JSONObject answer(String callback) {
        String script = Pages.answer(screen);
        // The script is the failure message, so a mismatch shows what the app actually ran.
        assertTrue(script, script.startsWith(callback + "(") && script.endsWith(")"));
        // Drops the name, its "(" and the closing ")": for onScan({...}) that is substring(7,
        // length - 1).
        return JSON.parseObject(script.substring(callback.length() + 1, script.length() - 1));
    }
}
