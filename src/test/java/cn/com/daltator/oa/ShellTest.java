/*
 * Drives the main screen, its badges and back handling, the menu router and token expiry under
 * Robolectric, against a server restarted before each test. Each test stores a login token in
 * ClientStateManager before building an activity. Posting RefreshBadgeEvent on the default
 * EventBus starts a badge fetch, and Host.runUntil pumps the main looper until the answer reaches
 * a view or dialog. Expected badge values are computed from the server's own JSON state, read
 * under a lock on the server object. The started helper drains the launched-activity queue, so
 * each routing check sees only the launches since the previous drain.
 */
package cn.com.daltator.oa;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.lib_blueplus.bean.eventbus.RefreshBadgeEvent;
import cn.com.daltator.oa.host.Host;
import cn.com.daltator.oa.host.OaBackend;
import cn.com.daltator.oa.mvp.ui.activity.OAMainActivity;
import cn.com.daltator.oa.mvp.ui.activity.TransitActivity;
import cn.com.daltator.oaserver.OaServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen (tabs, badges, back), the menu/push router, and token expiry. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    private OaServer server;

    @Before
    public void setUp() {
        // Stops any running server and starts a new one, so each test begins against its own
        // server instance.
        server = OaBackend.restart();
        // Grants storage access and package installs up front, so no permission prompt interrupts
        // the flow.
        Host.userAllowed();
    }

    /**
     * Reads the badge text of the bottom-bar child at position tab, so 1 is the second tab; if
     * that child has no badge view, findViewById returns null and getText throws.
     */
    private static String badge(ViewGroup bar, int tab) {
        return ((TextView) bar.getChildAt(tab).findViewById(cn.com.daltator.middleware.R.id.middleware_navigation_badge)).getText().toString();
    }

    @Test
    public void mainScreenShowsTabsWithTheServersBadgesAndAsksBeforeLeaving() {
        ClientStateManager.setLoginToken(server.login("1001", "zhang2024"));
        // setup() takes the activity through create, start, resume and visible, so the layout is
        // attached before the bar is looked up.
        OAMainActivity main = Robolectric.buildActivity(OAMainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(cn.com.daltator.middleware.R.id.middleware_bottom_navigation_bar);
        assertEquals(3, bar.getChildCount());
        // The counts come back off the main thread, which is why the badge below is polled rather
        // than read once.
        EventBus.getDefault().post(new RefreshBadgeEvent());
        int work = 0;
        // Reads state() under the server's monitor, as every state() access in these tests does,
        // so the read cannot interleave with code locking the same object.
        synchronized (server) {
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : server.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("toDo").entrySet()) {
                work += e.getValue().getAsInt();
            }
        }
        String expected = String.valueOf(work);
        // Polls for up to 20 seconds, idling the main looper every 20 ms, until the second tab
        // shows that sum as text.
        assertTrue(Host.runUntil(() -> expected.equals(badge(bar, 1)), 20000));
        View tabs = main.findViewById(cn.com.daltator.middleware.R.id.middleware_frame_layout);
        View line = main.findViewById(cn.com.daltator.middleware.R.id.middleware_bottom_line);
        assertTrue(tabs.getHeight() > 0);
        // The frame layout, divider line and bar together fill their parent's height exactly,
        // leaving no gap.
        assertEquals(((View) bar.getParent()).getHeight(), tabs.getHeight() + line.getHeight() + bar.getHeight());
        bar.getChildAt(1).performClick();
        // A condition that never holds makes runUntil simply idle the main looper for about 200
        // ms, so the tab switch can take effect before fragments are inspected.
        Host.runUntil(() -> false, 200);
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.isVisible() && f.getClass().getSimpleName().equals("WorkFragment")));
        // Back on the main screen shows a dialog instead of leaving, and that dialog is then the
        // latest one.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotNull(exit);
        assertTrue(exit.isShowing());
    }

    @Test
    public void expiredTokenShowsTheTokenDialog() {
        // A token the server never issued, used to drive the app into its expired-token handling.
        ClientStateManager.setLoginToken("no-such-token");
        Robolectric.buildActivity(OAMainActivity.class).setup();
        EventBus.getDefault().post(new RefreshBadgeEvent());
        // The dialog must both exist and be showing; an earlier dialog that was dismissed would
        // not pass.
        assertTrue(Host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 20000));
        TextView message = ShadowDialog.getLatestDialog().findViewById(cn.com.daltator.lib_widget.R.id.message);
        // The message text must equal the app's own token-out string resource.
        assertEquals(Host.app().getString(R.string.middleware_token_out), message.getText().toString());
    }

    /** The intents of the activities the app started since the last call. */
    private static java.util.List<Intent> started() {
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue and
        // an immediate second call yields an empty list.
        java.util.List<Intent> intents = new java.util.ArrayList<>();
        for (Intent i; (i = shadowOf(Host.app()).getNextStartedActivity()) != null; ) {
            intents.add(i);
        }
        return intents;
    }

    @Test
    public void transitRoutesAMenuToNoticeSearchOrToItsPage() {
        ActivityController<TransitActivity> transit = Robolectric.buildActivity(TransitActivity.class,
                new Intent().putExtra("menuCode", "my_inform_remake").putExtra("menuName", "我的通知")).setup();
        // The router has already finished itself by the end of setup, having started its target.
        assertTrue(transit.get().isFinishing());
        assertTrue(started().stream().anyMatch(i -> i.getComponent().getClassName().endsWith("NoticeSearchActivity")));

        // A menu code carrying a url is routed to a web page, which must receive that exact url as
        // its extra.
        String url = server.baseUrl() + "h5/menu/leave";
        Robolectric.buildActivity(TransitActivity.class, new Intent().putExtra("menuCode", "leave").putExtra("url", url)).setup();
        assertTrue(started().stream().anyMatch(i -> i.getComponent().getClassName().endsWith("WebViewActivity")
                && url.equals(i.getStringExtra("url"))));
    }
}
