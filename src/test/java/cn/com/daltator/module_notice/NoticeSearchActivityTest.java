package cn.com.daltator.module_notice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import cn.com.daltator.module_notice.mvp.model.entity.eventbus.RefreshNoticeEvent;
import cn.com.daltator.module_notice.mvp.ui.activity.NoticeSearchActivity;
import cn.com.daltator.oaserver.OaServer;

import static cn.com.daltator.module_notice.NoticeScreens.row;
import static cn.com.daltator.module_notice.NoticeScreens.shown;
import static cn.com.daltator.module_notice.NoticeScreens.tap;
import static cn.com.daltator.module_notice.NoticeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notice search (job N2) against the backend stand-in, user 1001: 5 messages in the data, 12 more added here. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class NoticeSearchActivityTest {
    private OaServer server;
    private NoticeSearchActivity screen;
    private RecyclerView list;
    private int refreshEvents;

    @Before
    public void logIn() {
        server = NoticeScreens.logIn();
        synchronized (server) {
            for (int i = 1; i <= 12; i++) {
                JsonObject m = new JsonObject();
                m.addProperty("infoId", "k" + i);
                m.addProperty("infoTitle", "会议纪要第" + i + "期");
                m.addProperty("releaseTime", 1715000000000L - i * 60000L);
                m.add("readBy", new JsonArray());
                m.add("collectedBy", new JsonArray());
                server.state().getAsJsonArray("messages").add(m);
            }
        }
        screen = Robolectric.buildActivity(NoticeSearchActivity.class).setup().get();
        list = screen.findViewById(R.id.middleware_refresh);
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
        waitFor(() -> false, 500);
        assertEquals(1, titles());
        assertTrue(shown(list).contains("2024年度体检安排"));
    }

    @Test
    public void tappingAnUnreadMessageMarksItReadAndOpensItsDetails() {
        EventBus.getDefault().register(this);
        assertTrue(row(list, "关于端午节放假安排的通知").findViewById(R.id.unread_marks).isShown());

        tap(row(list, "关于端午节放假安排的通知"));
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("cn.com.daltator.module_h5.NoticeDetailsActivity", details.getComponent().getClassName());
        assertEquals("m5", details.getStringExtra("infoId"));
        assertEquals(server.baseUrl() + "h5/message/m5", details.getStringExtra("url"));
        waitFor(() -> false, 600);
        assertFalse(row(list, "关于端午节放假安排的通知").findViewById(R.id.unread_marks).isShown());
        assertEquals(1, refreshEvents);
        EventBus.getDefault().unregister(this);
    }

    private void typeSearch(String text) {
        EditText box = screen.findViewById(R.id.edt_search);
        box.setText(text);
        waitFor(() -> false, 600);
    }

    private void loadMore() {
        ((SmartRefreshLayout) list.getParent().getParent()).autoLoadmore();
    }

    /** Rows on screen (each shows a title and a time). */
    private int titles() {
        List<List<String>> rows = NoticeScreens.rows(list);
        int n = 0;
        for (List<String> row : rows) {
            if (row.size() == 2) {
                n++;
            }
        }
        return n;
    }
}
