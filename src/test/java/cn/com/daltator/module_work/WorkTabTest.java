/*
 * Robolectric tests of WorkFragment in a plain host activity on a 360×1400 dp screen, logged in on
 * a fresh backend. Setup shows the tab, finds its first RecyclerView and waits until 工资条, the last
 * text the list shows, is on screen. By then every row has been loaded and bound before a test
 * reads the list. One test checks the full order of texts, the four-column grid and expanding a
 * collapsed group. The other taps a menu and checks the intent it starts.
 */
package cn.com.daltator.module_work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import cn.com.daltator.module_work.mvp.ui.fragment.WorkFragment;
import cn.com.daltator.oa.host.Host;
import cn.com.daltator.oa.mvp.ui.activity.TransitActivity;

/** The work tab in a host activity, against the backend stand-in, logged in as 1001. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class WorkTabTest {
    private RecyclerView list;

    @Before
    public void showTab() {
        WorkScreens.logIn();
        list = WorkScreens.list(WorkScreens.show(new WorkFragment()).getView());
        assertTrue(WorkScreens.waitFor(() -> WorkScreens.shown(list).contains("工资条")));
    }

    @Test
    public void showsTheServersGroupsFourToARowAndExpandsACollapsedGroup() {
        List<String> shown = WorkScreens.shown(list);
        // to-do menus with their counts, the usual menus, then each group with at most four menus
        assertEquals(Arrays.asList("待办", "请假申请", "2", "费用报销", "1", "我常用的", "编辑", "请假申请", "费用报销", "我的通知",
                "行政办公", "展开全部", "请假申请", "加班申请", "会议室预订", "用车申请", "财务报销", "费用报销", "借款申请",
                "人事服务", "考勤查询", "工资条"), shown);
        // cell() returns the first child showing the text. Both menus appear once, in the same
        // group, and 加班申请 is the group's second menu and 用车申请 its fourth.
        View first = WorkScreens.cell(list, "加班申请");
        View fourth = WorkScreens.cell(list, "用车申请");
        assertEquals(first.getTop(), fourth.getTop());
        // Each grid cell is a quarter of the list's width, within 1 px.
        assertEquals(list.getWidth() / 4, first.getWidth(), 1);

        // Expanding the group reveals its hidden menus, so 我的通知 now appears twice, once among the
        // usual menus and once in the group, and the button reads 收起.
        WorkScreens.tap(WorkScreens.cell(list, "行政办公").findViewById(R.id.btn_collaps));
        assertEquals(2, WorkScreens.count(list, "我的通知"));
        assertTrue(WorkScreens.shown(list).contains("收起"));
        // Collapsing the group again restores the single 我的通知 and the 展开全部 label.
        WorkScreens.tap(WorkScreens.cell(list, "行政办公").findViewById(R.id.btn_collaps));
        assertEquals(1, WorkScreens.count(list, "我的通知"));
        assertTrue(WorkScreens.shown(list).contains("展开全部"));
    }

    @Test
    public void tappingAMenuOpensItsPage() {
        // The tapped menu's code, name and page URL go to TransitActivity in the intent's extras.
        WorkScreens.tap(WorkScreens.cell(list, "加班申请"));
        Intent next = shadowOf(Host.app()).getNextStartedActivity();
        assertEquals(TransitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("overtime", next.getStringExtra("menuCode"));
        assertEquals("加班申请", next.getStringExtra("menuName"));
        assertTrue(next.getStringExtra("url").endsWith("/h5/menu/overtime"));
    }
}
