/*
 * Runs the notification tab as a Robolectric fragment against the OaServer that
 * NoticeScreens.logIn returns before each test. Tests first seed or edit the server's JSON state,
 * then call openTab, then read and tap rows through the NoticeScreens helpers. Changes made
 * outside the tab reach it only when a RefreshNoticeEvent is posted. Deletions are checked both on
 * screen and in the server's notices array. Only the deletion test registers this instance on the
 * default EventBus, and there onBadge counts RefreshBadgeEvents.
 */
package cn.com.daltator.module_notice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.daltator.lib_blueplus.bean.eventbus.RefreshBadgeEvent;
import cn.com.daltator.module_notice.mvp.model.entity.eventbus.RefreshNoticeEvent;
import cn.com.daltator.module_notice.mvp.ui.fragment.NotificationFragment;
import cn.com.daltator.oaserver.OaServer;

import static cn.com.daltator.module_notice.NoticeScreens.row;
import static cn.com.daltator.module_notice.NoticeScreens.serverIds;
import static cn.com.daltator.module_notice.NoticeScreens.shown;
import static cn.com.daltator.module_notice.NoticeScreens.tap;
import static cn.com.daltator.module_notice.NoticeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notification tab against the backend stand-in, user 1001. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class NotificationFragmentTest {
    // user 1001's notices in the server's data: two of 请假申请 (leave), one of 费用报销 (expense)
    private static final String N1 = "李华提交了请假申请（5月21日 1天），请审批";
    private static final String N2 = "王伟提交了请假申请（5月22日 半天），请审批";
    private static final String N3 = "您的差旅费报销单已由财务审核通过";

    /**
     * The server's state() JSON is read freely, but every write in this class happens inside
     * synchronized (server).
     */
    private OaServer server;
    private NotificationFragment tab;
    private RecyclerView list;
    /**
     * JUnit builds a fresh instance for each test, so this count starts at zero and only moves
     * while the deletion test is registered.
     */
    private int badgeEvents;

    @Before
    public void logIn() {
        server = NoticeScreens.logIn();
    }

    /**
     * Call this only after all seeding, because the fragment loads the list when shown. Waiting
     * for the 工作提醒 header means the first load is on screen before any row lookup.
     */
    private void openTab() {
        tab = NoticeScreens.show(new NotificationFragment());
        list = tab.getView().findViewById(R.id.middleware_refresh);
        assertTrue(waitFor(() -> shown(list).contains("工作提醒")));
    }

    /**
     * Each delete the tab performs is expected to post one of these, so the deletion test checks 1
     * and then 3.
     */
    @Subscribe
    public void onBadge(RefreshBadgeEvent event) {
        badgeEvents++;
    }

    @Test
    public void tabShowsTheServersGroupsAndUnreadCount() {
        // The expected unread total comes from the server's own data: each message whose readBy
        // array lacks the account adds one.
        int unread = 0;
        for (JsonElement m : server.state().getAsJsonArray("messages")) {
            if (!NoticeScreens.contains(m.getAsJsonObject().getAsJsonArray("readBy"), NoticeScreens.ACCOUNT)) unread++;
        }
        openTab();

        TextView unreadTotal = tab.getView().findViewById(R.id.txt_notice_unread_total);
        assertEquals(String.valueOf(unread), unreadTotal.getText().toString());
        assertEquals("关于端午节放假安排的通知", ((TextView) tab.getView().findViewById(R.id.txt_info_title)).getText().toString());
        // a message read elsewhere (its detail page) and the refresh that search posts: the count follows
        synchronized (server) {
            // m5, the newest
            server.state().getAsJsonArray("messages").get(0).getAsJsonObject().getAsJsonArray("readBy").add(NoticeScreens.ACCOUNT);
        }
        // The server edit shows up only after this post makes the tab reload, so the wait polls
        // until the total drops by one, for example from 3 to 2.
        EventBus.getDefault().post(new RefreshNoticeEvent());
        // The value is computed outside the lambda because a lambda can capture only effectively
        // final values.
        String fewer = String.valueOf(unread - 1);
        assertTrue(waitFor(() -> unreadTotal.getText().toString().equals(fewer)));
        // the leave group is collapsed to its newest notice; the single expense notice stands open
        List<String> shown = shown(list);
        assertTrue(shown.containsAll(Arrays.asList("请假申请", N1, "费用报销", N3)));
        assertFalse(shown.contains(N2));

        // Tapping the expand area of the group's newest notice opens the group, so the older leave
        // notice N2 appears next to N1 and N3.
        tap(row(list, N1).findViewById(R.id.layout_notification_all));
        assertTrue(shown(list).containsAll(Arrays.asList(N1, N2, N3)));

        // a notice opens its app's page through the transit screen
        tap(row(list, N3).findViewById(R.id.layout_cart));
        // getNextStartedActivity pops the intent Robolectric recorded, so each check here consumes
        // exactly one start.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("cn.com.daltator.oa.mvp.ui.activity.TransitActivity", started.getComponent().getClassName());
        assertEquals("expense", started.getStringExtra("menuCode"));
        // The page URL is built from the server's base URL plus the notice's menu code path.
        assertEquals(server.baseUrl() + "h5/menu/expense", started.getStringExtra("url"));

        // the scan icon opens scan-to-login
        tap(tab.getView().findViewById(R.id.middleware_toolbar_right));
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("cn.com.daltator.module_scan.aty.ScanToLoginActivity", started.getComponent().getClassName());
    }

    @Test
    public void aLongGroupHasAFootRowThatCollapsesItAndGoesWhenItShrinks() {
        // The seven notices form one group. Once opened, the test expects a single collapse foot;
        // after one delete leaves six, it expects none.
        addNotices("car", "第1次出车", "第2次出车", "第3次出车", "第4次出车", "第5次出车", "第6次出车", "第7次出车");
        openTab();

        tap(row(list, "第1次出车").findViewById(R.id.layout_notification_all));
        assertTrue(shown(list).contains("第7次出车"));
        assertEquals(1, feet().size());
        // Tapping the foot collapses the group back to its newest notice, which hides 第2次出车.
        tap(feet().get(0));
        assertFalse(shown(list).contains("第2次出车"));

        // The group must be reopened before an older notice's delete button can be reached.
        tap(row(list, "第1次出车").findViewById(R.id.layout_notification_all));
        tap(row(list, "第3次出车").findViewById(R.id.btn_del));
        // A delete goes to the server before the row disappears, so the test waits rather than
        // asserting at once.
        assertTrue(waitFor(() -> !shown(list).contains("第3次出车")));
        assertTrue(shown(list).containsAll(Arrays.asList("第1次出车", "第2次出车", "第4次出车", "第7次出车")));
        assertEquals(0, feet().size());
    }

    @Test
    public void deletingOneAGroupAndAllRemovesThemOnServerAndScreen() {
        // The head row of this seeded car group is found below by the text 用车申请.
        addNotices("car", "车辆已派出", "司机已到达", "行程已结束");
        // Registration comes before openTab, so every badge event from the deletions is counted.
        EventBus.getDefault().register(this);
        openTab();

        // one notice
        tap(row(list, N1).findViewById(R.id.layout_notification_all));
        tap(row(list, N1).findViewById(R.id.btn_del));
        assertTrue(waitFor(() -> !shown(list).contains(N1)));
        // serverIds lists the pushId of each notice still held by the server, so a missing "n1"
        // shows the delete reached the server.
        assertFalse(serverIds(server, "notices", "pushId").contains("n1"));
        assertTrue(shown(list).containsAll(Arrays.asList(N2, N3)));
        assertEquals(1, badgeEvents);

        // a group, opened: its head, its notices and the group on the server go
        tap(row(list, "车辆已派出").findViewById(R.id.layout_notification_all));
        // btn_del_all on a group head removes the head, all its notices and the group's server
        // entries at once.
        tap(row(list, "用车申请").findViewById(R.id.btn_del_all));
        assertTrue(waitFor(() -> !shown(list).contains("用车申请")));
        assertFalse(shown(list).contains("车辆已派出"));
        assertFalse(shown(list).contains("司机已到达"));
        assertFalse(shown(list).contains("行程已结束"));
        // After the single delete and the group delete, the server should hold exactly n2 and n3,
        // in that order.
        assertEquals(Arrays.asList("n2", "n3"), serverIds(server, "notices", "pushId"));
        assertTrue(shown(list).containsAll(Arrays.asList(N2, N3)));

        // all
        tap(row(list, "工作提醒").findViewById(R.id.btn_del_all));
        // The wait accepts either an emptied list or one without N2, since both mean the clear has
        // landed.
        assertTrue(waitFor(() -> shown(list).isEmpty() || !shown(list).contains(N2)));
        assertFalse(shown(list).contains(N3));
        assertTrue(serverIds(server, "notices", "pushId").isEmpty());
        // The count is three because the one-notice, group and all-notice deletes each produce one
        // badge event.
        assertEquals(3, badgeEvents);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Appends one notice per description under menuCode, with pushIds menuCode plus index ("car0",
     * "car1", ...). Times step back one minute each, so descs[0] is the newest; with i = 2 the
     * time is the base minus 120000.
     */
    private void addNotices(String menuCode, String... descs) {
        synchronized (server) {
            long time = 1716339600000L;
            for (int i = 0; i < descs.length; i++) {
                JsonObject n = new JsonObject();
                n.addProperty("pushId", menuCode + i);
                n.addProperty("account", NoticeScreens.ACCOUNT);
                n.addProperty("menuCode", menuCode);
                n.addProperty("pushTitle", menuCode);
                n.addProperty("pushDesc", descs[i]);
                n.addProperty("pushTime", time - i * 60000L);
                server.state().getAsJsonArray("notices").add(n);
            }
        }
    }

    /** The "collapse" rows under long groups. */
    private List<View> feet() {
        // Only rows the RecyclerView has laid out are children, so a foot scrolled off screen
        // would not be counted; the 3000dp-tall configuration keeps these rows laid out.
        List<View> feet = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View foot = list.getChildAt(i).findViewById(R.id.btn_collaps);
            // isShown drops rows whose foot view exists but is hidden.
            if (foot != null && foot.isShown()) {
                feet.add(foot);
            }
        }
        return feet;
    }
}
