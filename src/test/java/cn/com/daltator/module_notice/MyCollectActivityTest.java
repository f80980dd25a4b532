/*
 * Walks the collection flow as a user would, under Robolectric with a tall screen so that every
 * row is laid out. The user collects a message from its detail page, opens my collection from the
 * search screen, and removes entries with their delete buttons. Each step is checked both on
 * screen and in the server's state, through NoticeScreens.serverIds, which lists the infoIds of
 * the messages user 1001 has collected.
 */
package cn.com.daltator.module_notice;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import cn.com.daltator.module_h5.NoticeDetailsActivity;
import cn.com.daltator.module_notice.mvp.ui.activity.MyCollectActivity;
import cn.com.daltator.module_notice.mvp.ui.activity.NoticeSearchActivity;
import cn.com.daltator.oa.host.Host;
import cn.com.daltator.oaserver.OaServer;

import static cn.com.daltator.module_notice.NoticeScreens.row;
import static cn.com.daltator.module_notice.NoticeScreens.serverIds;
import static cn.com.daltator.module_notice.NoticeScreens.shown;
import static cn.com.daltator.module_notice.NoticeScreens.tap;
import static cn.com.daltator.module_notice.NoticeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My collection against the backend stand-in: user 1001 has collected m4 and m3. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MyCollectActivityTest {
    /**
     * The titles shown for messages m5, m4 and m3; rows are found by these texts.
     */
    private static final String M5 = "关于端午节放假安排的通知";
    private static final String M4 = "办公网络维护通知";
    private static final String M3 = "2024年度体检安排";

    @Test
    public void collectingOnTheDetailPageAndUncollectingHereChangeMyCollection() {
        OaServer server = NoticeScreens.logIn();
        NoticeSearchActivity search = Robolectric.buildActivity(NoticeSearchActivity.class).setup().get();
        RecyclerView messages = search.findViewById(R.id.middleware_refresh);
        // Waits for the first load, so the row for m5 exists before it is tapped.
        assertTrue(waitFor(() -> shown(messages).contains(M5)));

        // the star on the message's detail page
        tap(row(messages, M5));
        NoticeDetailsActivity details = (NoticeDetailsActivity) Host.followNextActivity(1000);
        details.getImgRightView().performClick();
        // The star's tap has to reach the server before m5 counts as collected there.
        assertTrue(waitFor(() -> serverIds(server, "messages", "infoId").contains("m5")));
        details.finish();

        RecyclerView list = openMyCollection(search);
        // The collection now holds m5 next to the two already collected in the server data.
        assertTrue(shown(list).containsAll(Arrays.asList(M5, M4, M3)));

        tap(row(list, M4).findViewById(R.id.btn_del));
        tap(row(list, M5).findViewById(R.id.btn_del));
        assertTrue(waitFor(() -> !shown(list).contains(M4) && !shown(list).contains(M5)));
        // After m4 and m5 are deleted, the server's list must be exactly m3.
        assertEquals(Collections.singletonList("m3"), serverIds(server, "messages", "infoId"));

        // Reopening loads the collection from the server again, so the removed titles must not
        // come back.
        RecyclerView again = openMyCollection(search);
        assertFalse(shown(again).contains(M4));
        assertFalse(shown(again).contains(M5));
    }

    /** Opened as a user does: "我的收藏" on the notice search screen. */
    private static RecyclerView openMyCollection(NoticeSearchActivity search) {
        TextView myCollect = search.findViewById(R.id.middleware_toolbar_right_txt);
        assertEquals("我的收藏", myCollect.getText().toString());
        tap(search.findViewById(R.id.middleware_toolbar_right));
        Activity screen = Host.followNextActivity(1000);
        assertTrue(screen instanceof MyCollectActivity);
        RecyclerView list = screen.findViewById(R.id.middleware_refresh);
        // Waits for m3, the one entry that every opening in this test contains, before returning
        // the list.
        assertTrue(waitFor(() -> shown(list).contains(M3)));
        return list;
    }
}
