package cn.com.daltator.module_notice;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import cn.com.daltator.module_notice.mvp.ui.activity.MyCollectActivity;
import cn.com.daltator.oaserver.OaServer;

import static cn.com.daltator.module_notice.NoticeScreens.row;
import static cn.com.daltator.module_notice.NoticeScreens.serverIds;
import static cn.com.daltator.module_notice.NoticeScreens.shown;
import static cn.com.daltator.module_notice.NoticeScreens.tap;
import static cn.com.daltator.module_notice.NoticeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My collection (job N3) against the backend stand-in: user 1001 has collected m4 and m3. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MyCollectActivityTest {

    @Test
    public void uncollectingTakesTheMessageOutOfMyCollection() {
        OaServer server = NoticeScreens.logIn();
        RecyclerView list = open();
        assertTrue(shown(list).containsAll(Arrays.asList("办公网络维护通知", "2024年度体检安排")));
        assertFalse(shown(list).contains("关于端午节放假安排的通知"));

        tap(row(list, "办公网络维护通知").findViewById(R.id.btn_del));
        assertTrue(waitFor(() -> !shown(list).contains("办公网络维护通知")));
        assertEquals(Collections.singletonList("m3"), serverIds(server, "messages", "infoId"));

        RecyclerView again = open();
        assertTrue(shown(again).contains("2024年度体检安排"));
        assertFalse(shown(again).contains("办公网络维护通知"));
    }

    private static RecyclerView open() {
        MyCollectActivity screen = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.middleware_refresh);
        assertTrue(waitFor(() -> shown(list).contains("2024年度体检安排")));
        return list;
    }
}
