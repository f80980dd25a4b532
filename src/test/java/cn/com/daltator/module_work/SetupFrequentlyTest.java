/*
 * Robolectric tests of the usual-menu setup screen reached from the work tab. They run with native
 * graphics on a 360×1400 dp screen, so lists are truly laid out and drawn. Each test starts logged
 * in on a fresh backend and may first add menu groups to the server state. openFromTheTab then
 * shows WorkFragment, taps its edit entry, follows the screen this starts and waits until the
 * group list has bound rows. One test edits, reorders and saves the usual menus, then checks the
 * server and the tab's reload. The other checks that the segment tab strip and its line follow the
 * group list.
 */
package cn.com.daltator.module_work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import cn.com.daltator.module_work.mvp.ui.activity.SetupFrequentlyActivity;
import cn.com.daltator.module_work.mvp.ui.fragment.WorkFragment;
import cn.com.daltator.oa.host.Host;
import cn.com.daltator.oaserver.OaServer;

/** Setting up the usual menus, opened from the work tab, against the backend stand-in, logged in as 1001. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetupFrequentlyTest {
    /**
     * This server is kept so tests can seed its state before the screen opens and read back what
     * was saved.
     */
    private OaServer server;
    /**
     * These four fields are only set by openFromTheTab, which each test calls before using them.
     */
    private RecyclerView tab;
    private Activity setup;
    private RecyclerView usual;
    private RecyclerView groups;

    @Before
    public void logIn() {
        server = WorkScreens.logIn();
    }

    /** The work tab, then its "编辑" entry. */
    private void openFromTheTab() {
        tab = WorkScreens.list(WorkScreens.show(new WorkFragment()).getView());
        // The tab fills its list asynchronously, so the test waits up to 5 s for the edit entry to
        // be on screen.
        assertTrue(WorkScreens.waitFor(() -> WorkScreens.shown(tab).contains("编辑")));
        WorkScreens.tap(WorkScreens.cell(tab, "编辑").findViewById(R.id.txt_edit));
        // Whatever the tab started must be the setup screen.
        setup = Host.followNextActivity(2000);
        assertTrue(setup instanceof SetupFrequentlyActivity);
        usual = setup.findViewById(R.id.setup_frequently_refresh);
        groups = setup.findViewById(R.id.middleware_refresh);
        // The wait needs both a non-empty adapter and laid-out children, because cell() searches
        // only the children on screen.
        assertTrue(WorkScreens.waitFor(() -> groups.getAdapter().getItemCount() > 0 && groups.getChildCount() > 0));
    }

    @Test
    public void addTwoRemoveOneReorderAndSave() {
        openFromTheTab();
        // These are user 1001's saved usual menus in the fresh backend.
        assertEquals(Arrays.asList("请假申请", "费用报销", "我的通知"), WorkScreens.shown(usual));
        WorkScreens.tap(WorkScreens.cell(groups, "请假申请"));  // already a usual menu: no second place
        WorkScreens.tap(WorkScreens.cell(groups, "加班申请"));
        WorkScreens.tap(WorkScreens.cell(groups, "用车申请"));
        // Tapping a cell in the usual list removes that menu.
        WorkScreens.tap(WorkScreens.cell(usual, "费用报销"));
        // The removed menu drops out and the new ones are appended in tap order.
        assertEquals(Arrays.asList("请假申请", "我的通知", "加班申请", "用车申请"), WorkScreens.shown(usual));
        // The group cell of a menu that is no longer usual now shows an icon, while the newly
        // added menu's cell shows none.
        assertNotNull(((ImageView) WorkScreens.cell(groups, "费用报销").findViewById(R.id.item_minos_plus)).getDrawable());
        assertNull(((ImageView) WorkScreens.cell(groups, "加班申请").findViewById(R.id.item_minos_plus)).getDrawable());
        // four to a row
        assertEquals(WorkScreens.cell(usual, "请假申请").getTop(), WorkScreens.cell(usual, "用车申请").getTop());

        // Dragging the last cell onto the first moves it to the front, and the other three shift
        // back by one.
        WorkScreens.drag(usual, WorkScreens.cell(usual, "用车申请"), WorkScreens.cell(usual, "请假申请"));
        assertEquals(Arrays.asList("用车申请", "请假申请", "我的通知", "加班申请"), WorkScreens.shown(usual));
        // The long press at the start of the drag vibrates for 100 ms.
        assertEquals(100, shadowOf((Vibrator) setup.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // Saving closes the screen once the server has accepted it.
        WorkScreens.tap(setup.findViewById(R.id.middleware_toolbar_right));
        assertTrue(WorkScreens.waitFor(setup::isFinishing));
        synchronized (server) {
            // The codes follow the new order: 用车申请→car, 请假申请→leave, 我的通知→my_inform_remake,
            // 加班申请→overtime.
            JsonArray saved = server.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("usualMenus");
            assertEquals("[\"car\",\"leave\",\"my_inform_remake\",\"overtime\"]", saved.toString());
        }
        // the tab reloads on SaveSuccess
        assertTrue(WorkScreens.waitFor(() -> WorkScreens.shown(tab).subList(5, 11).equals(
                Arrays.asList("我常用的", "编辑", "用车申请", "请假申请", "我的通知", "加班申请"))));
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void aSegmentTabJumpsToItsGroupAndTheLineStaysUnderTheTappedTab() {
        // Six groups, G04 to G09, are added before the screen opens, so they appear in its first
        // load. Each has twelve menus; for g=4 and m=12 the id is "9412" and the code is "m412".
        synchronized (server) {
            JsonArray menuGroups = server.state().getAsJsonArray("menuGroups");
            for (int g = 4; g <= 9; g++) {
                JsonObject group = new JsonObject();
                group.addProperty("groupNum", "G0" + g);
                group.addProperty("groupName", "业务分组" + g);
                JsonArray menus = new JsonArray();
                for (int m = 1; m <= 12; m++) {
                    JsonObject menu = new JsonObject();
                    menu.addProperty("menuId", "9" + g + m);
                    menu.addProperty("menuCode", "m" + g + m);
                    menu.addProperty("menuName", "业务" + g + m);
                    menus.add(menu);
                }
                group.add("menus", menus);
                menuGroups.add(group);
            }
        }
        openFromTheTab();
        ViewGroup tabs = setup.findViewById(R.id.layout_tab);
        HorizontalScrollView strip = setup.findViewById(R.id.horizontal_scroll_view);
        // The three groups already on the server plus the six added here make nine tabs.
        assertEquals(9, tabs.getChildCount());
        // The tabs are wider than the strip, so the strip can scroll.
        assertTrue(tabs.getWidth() > strip.getWidth());

        // the user swipes the strip to its end and picks the first group fully in view
        strip.scrollTo(tabs.getWidth(), 0);
        // scrollTo clamps to the strip's end. k becomes the first tab whose left edge is not left
        // of the scrolled position.
        int k = 0;
        while (tabs.getChildAt(k).getLeft() < strip.getScrollX()) {
            k++;
        }
        View picked = tabs.getChildAt(k);
        WorkScreens.tap(picked);
        // Idling 500 ms lets the jump run, and drawing one frame advances whatever scrolls
        // smoothly in draw.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        WorkScreens.drawFrame(setup);
        // the list shows that group first, and the line sits under the tab where it now is on screen
        assertEquals(Arrays.asList(((TextView) picked).getText().toString()), WorkScreens.rows(groups).get(0));
        View line = setup.findViewById(R.id.blue_line);
        // The line sits at the tab's on-screen left, plus its padding, within 1 px.
        assertEquals(picked.getLeft() - strip.getScrollX() + picked.getPaddingLeft(), line.getX(), 1);

        // the list scrolls back to the top: the strip and the line follow to the first group
        groups.smoothScrollToPosition(0);
        // Three seconds of looper time is enough for the smooth scroll back to the top.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        WorkScreens.drawFrame(setup);
        assertEquals(0, strip.getScrollX());
        // With the strip back at zero, the line sits under the first tab at its left padding.
        assertEquals(tabs.getChildAt(0).getPaddingLeft(), line.getX(), 1);
    }
}
