/*
 * Exercises the notice search screen under Robolectric. Before each test, 12 messages k1 to k12
 * are added to the server's 5, the screen is opened, and setup waits for a first page of 10 rows.
 * The tests then type into the search box, load more, pull to refresh and open messages, reading
 * results from the visible rows and from the server's state. The read test also listens for
 * refresh events on the EventBus and watches the unread badge of the notification tab.
 */
package cn.com.daltator.module_notice;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import bluemoon.com.lib_x5.X5WebView;
import cn.com.daltator.module_h5.NoticeDetailsActivity;
import cn.com.daltator.module_notice.mvp.model.entity.eventbus.RefreshNoticeEvent;
import cn.com.daltator.module_notice.mvp.ui.activity.NoticeSearchActivity;
import cn.com.daltator.module_notice.mvp.ui.fragment.NotificationFragment;
import cn.com.daltator.oa.host.Host;
import cn.com.daltator.oaserver.OaServer;

import static cn.com.daltator.module_notice.NoticeScreens.row;
import static cn.com.daltator.module_notice.NoticeScreens.shown;
import static cn.com.daltator.module_notice.NoticeScreens.tap;
import static cn.com.daltator.module_notice.NoticeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notice search against the backend stand-in, user 1001: 5 messages in the data, 12 more added here. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class NoticeSearchActivityTest {
    private OaServer server;
    private NoticeSearchActivity screen;
    private RecyclerView list;
    /**
     * Counted by onRefreshNotice, which only receives events while the read test has this object
     * registered.
     */
    private int refreshEvents;

    @Before
    public void logIn() {
        server = NoticeScreens.logIn();
        // The added messages are written under the server's lock, as the other readers and writers
        // of its state use it.
        synchronized (server) {
            for (int i = 1; i <= 12; i++) {
                JsonObject m = new JsonObject();
                m.addProperty("infoId", "k" + i);
                m.addProperty("infoTitle", "会议纪要第" + i + "期");
                // Each added message is one minute older than the one before: k1 is 60000 ms
                // before the base time and k12 is 720000 ms before it, so k12 is the oldest.
                m.addProperty("releaseTime", 1715000000000L - i * 60000L);
                m.add("readBy", new JsonArray());
                m.add("collectedBy", new JsonArray());
                server.state().getAsJsonArray("messages").add(m);
            }
        }
        screen = Robolectric.buildActivity(NoticeSearchActivity.class).setup().get();
        list = screen.findViewById(R.id.middleware_refresh);
        // The first page shows 10 rows; all 17 messages only appear after a load more.
        assertTrue(waitFor(() -> titles() == 10));
    }

    @Subscribe
    public void onRefreshNotice(RefreshNoticeEvent event) {
        refreshEvents++;
    }

    @Test
    public void searchNarrowsTheListByTitleAndPages() {
        assertTrue(shown(list).contains("关于端午节放假安排的通知"));
        loadMore();
        assertTrue(waitFor(() -> titles() == 17));

        typeSearch("会议纪要");
        // Waits until the unmatched title is gone. The 12 matches come as a page of 10, and load
        // more adds the last 2, including k12.
        assertTrue(waitFor(() -> !shown(list).contains("关于端午节放假安排的通知")));
        assertEquals(10, titles());
        loadMore();
        assertTrue(waitFor(() -> titles() == 12));
        assertTrue(shown(list).contains("会议纪要第12期"));
    }

    @Test
    public void pullToRefreshKeepsTheFilterTheSearchBoxShows() {
        typeSearch("体检");
        assertTrue(waitFor(() -> titles() == 1));

        ((SmartRefreshLayout) list.getParent().getParent()).autoRefresh();
        // Lets 500 ms pass for the refresh to answer; a refresh that dropped the search text would
        // bring back more than one row.
        waitFor(() -> false, 500);
        assertEquals(1, titles());
        assertTrue(shown(list).contains("2024年度体检安排"));
    }

    @Test
    public void openedMessagesStayReadAfterARefreshForThisUserOnly() throws Exception {
        EventBus.getDefault().register(this);
        List<String> othersBefore = othersReads();
        NotificationFragment tab = NoticeScreens.show(new NotificationFragment());
        // With 17 messages and 14 unread for this user, 3 are already read in the data. The wait
        // also needs the notice entry to be shown before it can be tapped.
        assertTrue(waitFor(() -> unread(tab).equals("14") && tab.getView().findViewById(R.id.layout_notice).isShown()));

        // two from the tab's message list, one found by the search box
        tap(tab.getView().findViewById(R.id.layout_notice));
        NoticeSearchActivity fromTab = (NoticeSearchActivity) Host.followNextActivity(1000);
        RecyclerView messages = fromTab.findViewById(R.id.middleware_refresh);
        assertTrue(waitFor(() -> shown(messages).contains("会议纪要第1期")));
        open(messages, "关于端午节放假安排的通知", "m5");
        open(messages, "会议纪要第1期", "k1");
        typeSearch("第2期");
        assertTrue(waitFor(() -> titles() == 1));
        open(list, "会议纪要第2期", "k2");
        waitFor(() -> false, 600);
        // One refresh event for each opened message: three opens, three events.
        assertEquals(3, refreshEvents);
        EventBus.getDefault().unregister(this);

        // The 14 unread minus the three messages just opened gives 11.
        assertTrue(waitFor(() -> unread(tab).equals("11")));
        SmartRefreshLayout refresh = (SmartRefreshLayout) messages.getParent().getParent();
        // The refresh reloads the rows from the server, so the marks checked next show what the
        // server recorded, not only what the taps changed on screen.
        assertTrue(refresh.autoRefresh());
        assertTrue(waitFor(() -> !refresh.isRefreshing()));
        for (String title : new String[]{"关于端午节放假安排的通知", "会议纪要第1期", "会议纪要第2期"}) {
            assertFalse(row(messages, title).findViewById(R.id.unread_marks).isShown());
        }
        for (String title : new String[]{"办公网络维护通知", "会议纪要第3期", "会议纪要第5期"}) {
            assertTrue(row(messages, title).findViewById(R.id.unread_marks).isShown());
        }
        // Other users' reads are compared in order and must be unchanged.
        assertEquals(othersBefore, othersReads());
    }

    /** Taps the message, and the page screen it opens loads its page as a web engine would. */
    private void open(RecyclerView messages, String title, String infoId) throws Exception {
        // The message must be unread first, so the mark's disappearance shows that the tap cleared
        // it.
        assertTrue(row(messages, title).findViewById(R.id.unread_marks).isShown());
        tap(row(messages, title));
        // the row's mark goes at once, before any reload
        assertFalse(row(messages, title).findViewById(R.id.unread_marks).isShown());
        NoticeDetailsActivity details = (NoticeDetailsActivity) Host.followNextActivity(1000);
        assertEquals(infoId, details.getIntent().getStringExtra("infoId"));
        X5WebView web = details.findViewById(bluemoon.com.lib_x5.R.id.web_view);
        String url = shadowOf(web.getView()).getLastLoadedUrl();
        // The URL is checked only as a prefix, so anything after the message's address is allowed.
        assertTrue(url, url.startsWith(server.baseUrl() + "h5/message/" + infoId));
        // The shadow engine only records the URL, so the page is read from the server in full
        // here, as a real engine would load it.
        try (InputStream page = new URL(url).openStream()) {
            while (page.read() >= 0) ;
        }
        details.finish();
    }

    /**
     * Returns an empty string while the badge view is absent, so the waits keep polling instead of
     * failing on null.
     */
    private static String unread(NotificationFragment tab) {
        TextView total = tab.getView().findViewById(R.id.txt_notice_unread_total);
        return total == null ? "" : total.getText().toString();
    }

    /** Who else has read each message. */
    private List<String> othersReads() {
        List<String> reads = new ArrayList<>();
        synchronized (server) {
            for (JsonElement m : server.state().getAsJsonArray("messages")) {
                for (JsonElement by : m.getAsJsonObject().getAsJsonArray("readBy")) {
                    if (!by.getAsString().equals(NoticeScreens.ACCOUNT)) reads.add(m.getAsJsonObject().get("infoId").getAsString() + by.getAsString());
                }
            }
        }
        return reads;
    }

    private void typeSearch(String text) {
        EditText box = screen.findViewById(R.id.edt_search);
        box.setText(text);
        // Lets 600 ms pass so the search started by the new text can run and its answer reach the
        // list.
        waitFor(() -> false, 600);
    }

    /**
     * The list sits two levels inside the SmartRefreshLayout, so its grandparent is the refresh
     * layout.
     */
    private void loadMore() {
        ((SmartRefreshLayout) list.getParent().getParent()).autoLoadmore();
    }

    /** Rows on screen (each shows a title and a time). */
    private int titles() {
        int n = 0;
        for (List<String> row : NoticeScreens.rows(list)) {
            // A row is counted only when it shows exactly two texts; rows showing any other number
            // of texts are skipped.
            if (row.size() == 2) {
                n++;
            }
        }
        return n;
    }
}
