/*
 * Drives the page screen under Robolectric against a freshly restarted backend, with user 1001
 * logged in before each test. Each test opens a screen through the app's route and reaches its web
 * engine through the engine's shadow. Because the shadow engine loads nothing, the test calls the
 * engine's callbacks itself (progress, title, errors, downloads) and then reads the action bar,
 * the error view, the file system or the server's state. The download test also does the system
 * download service's part, and the collect test polls until the server and the star icon agree.
 */
package cn.com.daltator.module_h5;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import bluemoon.com.lib_x5.widget.WebViewActionBar;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.lib_blueplus.utils.WebViewUtil;
import cn.com.daltator.middleware.core.FileManager;
import cn.com.daltator.oa.host.Host;
import cn.com.daltator.oa.host.OaBackend;
import cn.com.daltator.oaserver.OaServer;

import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page screens: the generic page, a failing page, a page download, the notice page's collect toggle. */
@RunWith(RobolectricTestRunner.class)
public class H5ScreensTest {

    /**
     * Recreated for each test by logIn; page URLs are built from its base URL, and its state is
     * read by collectedBy.
     */
    private OaServer server;

    /**
     * Runs before every test, so each one starts from fresh server data and a new login token for
     * account 1001.
     */
    @Before
    public void logIn() {
        server = OaBackend.restart();
        Host.userAllowed();
        ClientStateManager.setLoginToken(server.login("1001", "zhang2024"));
    }

    @Test
    public void pageScreenShowsTitleBarUserAgentAndGoesBack() {
        String url = server.baseUrl() + "h5/info/1";
        Activity screen = Pages.open(url, "资讯");
        WebViewActionBar bar = Pages.bar(screen);
        WebView engine = Pages.engine(screen);
        ShadowWebView page = shadowOf(engine);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("资讯", bar.getTitleView().getText().toString());
        assertEquals(url, page.getLastLoadedUrl());
        // Only the user agent's suffix is checked: it must end with " oa".
        assertTrue(engine.getSettings().getUserAgentString().endsWith(" oa"));

        // the engine loads the page: progress in the bar, then the page's own title
        page.getWebChromeClient().onProgressChanged(engine, 40);
        // At 40 percent the bar's progress view is visible and holds that value; at 100 it is
        // hidden.
        assertEquals(View.VISIBLE, bar.getProgressBar().getVisibility());
        assertEquals(40, bar.getProgressBar().getProgress());
        page.getWebChromeClient().onProgressChanged(engine, 100);
        assertEquals(View.GONE, bar.getProgressBar().getVisibility());
        page.getWebChromeClient().onReceivedTitle(engine, "优秀员工访谈：坚守与创新");
        // A title the page reports replaces the one passed to Pages.open.
        assertEquals("优秀员工访谈：坚守与创新", bar.getTitleView().getText().toString());

        // back goes back within the page while it has history, then leaves the screen
        page.setCanGoBack(true);
        bar.getImgLeftView().performClick();
        // While the page has history, a back tap calls goBack once and the activity keeps running.
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        // Moves Robolectric's clock on 600 ms, so the second tap comes at a later time than the
        // first rather than in the same instant.
        SystemClock.sleep(600);
        page.setCanGoBack(false);
        bar.getImgLeftView().performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failingPageShowsErrorViewUntilAPageLoads() {
        // Nothing listens on port 1, but nothing is fetched here either: the test calls the
        // client's callbacks directly.
        String url = "http://127.0.0.1:1/nothing";
        Activity screen = Pages.open(url, "");
        WebView engine = Pages.engine(screen);
        WebViewClient client = shadowOf(engine).getWebViewClient();
        View errorView = screen.findViewById(bluemoon.com.lib_x5.R.id.view_empty);

        client.onPageStarted(engine, url, null);
        client.onReceivedError(engine, request(url, false), error());   // an image: the page stays
        client.onPageFinished(engine, url);
        // A failed request outside the main frame leaves the error view hidden once the page
        // finishes.
        assertEquals(View.GONE, errorView.getVisibility());

        client.onPageStarted(engine, url, null);
        client.onReceivedError(engine, request(url, true), error());
        client.onPageFinished(engine, url);
        // A main-frame failure between start and finish shows the error view.
        assertEquals(View.VISIBLE, errorView.getVisibility());

        client.onPageStarted(engine, server.baseUrl(), null);
        client.onPageFinished(engine, server.baseUrl());
        // A later page that starts and finishes with no error hides the view again.
        assertEquals(View.GONE, errorView.getVisibility());
    }

    @Test
    public void pageDownloadLandsInDownloadFolder() throws Exception {
        Activity screen = Pages.open(server.baseUrl() + "h5/info/2", "资讯");
        WebView engine = Pages.engine(screen);
        String file = server.baseUrl() + "files/oa-2.0.0.apk";
        // The content length 6144 given here is compared with the landed file's size at the end.
        shadowOf(engine).getDownloadListener().onDownloadStart(file, "Mozilla", "attachment; filename=\"oa-2.0.0.apk\"",
                "application/vnd.android.package-archive", 6144);

        // the system's download service fetches it and says it is done
        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Activity.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // The shadow does not hand the test the id it assigned, so ids are tried upward from 0;
        // the count check above guarantees that one is found.
        long id = 0;
        while (downloads.getRequest(id) == null) {
            id++;
        }
        DownloadManager.Request request = downloads.getRequest(id);
        Uri destination = shadowOf(request).getDestination();
        // Does the download service's work: streams the request's URI from the server into the
        // destination the app asked for.
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream();
             OutputStream out = new FileOutputStream(destination.getPath())) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        // Marks the request finished and broadcasts completion with its id, then idles the main
        // looper so a registered receiver runs before the checks.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        screen.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();

        // The destination must be the app's download folder under the name oa-2.0.0.apk, and the
        // copy must hold all 6144 bytes.
        File landed = new File(FileManager.singleton.getPathDown(), "oa-2.0.0.apk");
        assertEquals(landed.getAbsolutePath(), destination.getPath());
        assertEquals(6144, landed.length());
    }

    @Test
    public void noticeCollectToggleChangesServerAndIcon() {
        // Opens message m5 through the notice route rather than the generic page route; the star
        // is checked on the screen this opens.
        WebViewUtil.toNoticeDetails(Host.app(), server.baseUrl() + "h5/message/m5", "", "m5", 0);
        Activity screen = Host.followNextActivity(5000);
        ImageView star = Pages.bar(screen).getImgRightView();
        assertEquals(View.VISIBLE, star.getVisibility());
        assertEquals(R.mipmap.collet_un, shadowOf(star.getDrawable()).getCreatedFromResId());

        star.performClick();
        // Polls for up to 10000 until the server lists 1001 among m5's collectors and the icon has
        // switched; either one alone does not end the wait.
        assertTrue(Host.runUntil(() -> collectedBy("m5").contains("1001")
                && shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.collet, 10000));

        star.performClick();
        assertTrue(Host.runUntil(() -> !collectedBy("m5").contains("1001")
                && shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.collet_un, 10000));
    }

    /**
     * Returns the JSON text of the collectedBy array of the message with this infoId, or an empty
     * string if no message has it; callers test it with contains, so "1001" is matched inside the
     * quoted text.
     */
    private String collectedBy(String infoId) {
        // Locks the server while reading, as the other readers of its state do.
        synchronized (server) {
            for (JsonElement m : server.state().getAsJsonArray("messages")) {
                if (m.getAsJsonObject().get("infoId").getAsString().equals(infoId)) {
                    return m.getAsJsonObject().getAsJsonArray("collectedBy").toString();
                }
            }
        }
        return "";
    }

    /**
     * A minimal request for onReceivedError; only isForMainFrame varies between calls.
     */
    private static WebResourceRequest request(final String url, final boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return mainFrame;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    private static WebResourceError error() {
        return new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_CONNECT;
            }

            public CharSequence getDescription() {
                return "net::ERR_CONNECTION_REFUSED";
            }
        };
    }
}
