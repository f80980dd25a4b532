/*
 * Robolectric tests of the level-by-level item picker dialog, driven through a small tree of
 * nodes. The dialog subclass hands each tapped node's children to the select view as the next
 * level and stores the final list of picks in picked. show() builds a resumed activity, shows the
 * dialog, runs its transaction and settles the main looper before looking up the select view, so
 * each test starts with the first level on screen. Tests tap rows on the pager page whose tab
 * position matches a level, and reopen an earlier level through its tab in the tab strip.
 */
package cn.com.daltator.lib_widget;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.com.daltator.lib_widget.module.jdaddressselectdialog.IItem;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.ItemListView;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.JDAddressSelectView;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.JdAddressSelectDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The JD-style address select: the caller gives each level's items and gets the pick of each level. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressSelectTest {

    /** An item with the items of its next level (the README example's Node). */
    static class Node implements IItem {
        /**
         * Display name and the items offered as the next level once this node is picked; a node
         * built with no children gets an empty list.
         */
        final String name;
        final List<Node> children;

        Node(String name, Node... children) {
            this.name = name;
            this.children = Arrays.asList(children);
        }

        @Override
        public String getDisplayName() {
            return name;
        }
    }

    /** The README example: a dialog over a tree of nodes. */
    public static class NodeSelectDialog extends JdAddressSelectDialog {
        List<Node> roots;
        List<IItem> picked;

        @Override
        protected void initData() {
            // One list of items (the roots) and one matching entry in the second list, so the
            // dialog opens with just the first level.
            setInitData(Collections.singletonList(roots), Collections.singletonList(-1));
        }

        @Override
        public void onClickChooseItem(int position, IItem item) {
            // The tapped node's children become the next level; every item in this dialog is cast
            // to Node, so only Node items may be given to it. When the list is empty (a leaf such
            // as 南山 or 东莞) the tests see onSelectedFinish called instead of a new level.
            sv.addChoose(position, ((Node) item).children);
        }

        @Override
        public void onClickSelectedItem(int position, IItem item) {
            // Same hand-off for this callback, through addSelected.
            sv.addSelected(position, ((Node) item).children);
        }

        @Override
        public void onSelectedFinish(List<IItem> selecteds) {
            // Keeps the picks for the tests' asserts, then closes; picksOneItemPerLevel checks
            // that the fragment is no longer added.
            picked = selecteds;
            dismiss();
        }
    }

    /**
     * Two provinces: 浙江 has one city with two districts, 广东 has three cities, of which 东莞 has no
     * children and so ends picking after two levels.
     */
    private static List<Node> tree() {
        return Arrays.asList(
                new Node("浙江", new Node("杭州", new Node("西湖"), new Node("滨江"))),
                new Node("广东", new Node("广州", new Node("天河")), new Node("深圳", new Node("福田"), new Node("南山")), new Node("东莞")));
    }

    /** Taps the row named name on the page of level. */
    private static void tapRow(JDAddressSelectView sv, int level, String name) {
        ViewPager vp = sv.findViewById(R.id.vp);
        // The pager's child order need not match the levels, so each page is matched by its tab
        // position rather than by index; a level whose page is not attached fails the test.
        for (int i = 0; i < vp.getChildCount(); i++) {
            View page = vp.getChildAt(i);
            if (page instanceof ItemListView && ((ItemListView) page).getTabPosition() == level) {
                Ui.tap(page, name);
                return;
            }
        }
        throw new AssertionError("no page for level " + level);
    }

    private NodeSelectDialog dialog;
    private JDAddressSelectView sv;

    @Before
    public void show() {
        // setup() takes the activity to resumed, so its fragment manager can show the dialog.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog = new NodeSelectDialog();
        dialog.roots = tree();
        dialog.show(activity.getSupportFragmentManager(), "node");
        // show() only commits a transaction; running it now creates the dialog, so getDialog()
        // below has a dialog to search.
        activity.getSupportFragmentManager().executePendingTransactions();
        // Lets layout and the first pager page come up before any tap.
        Ui.settle();
        sv = dialog.getDialog().findViewById(R.id.sv);
    }

    @Test
    public void picksOneItemPerLevel() {
        // 广东 offers its three cities, 深圳 offers 福田 and 南山, and 南山 has no children, so this third
        // tap finishes.
        tapRow(sv, 0, "广东");
        tapRow(sv, 1, "深圳");
        tapRow(sv, 2, "南山");

        assertNotNull(dialog.picked);
        List<String> names = new ArrayList<>();
        for (IItem item : dialog.picked) {
            names.add(item.getDisplayName());
        }
        assertEquals(Arrays.asList("广东", "深圳", "南山"), names);
        // dismiss() in onSelectedFinish has removed the fragment.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void changingAnEarlierLevelDropsTheLevelsAfterIt() {
        tapRow(sv, 0, "广东");
        tapRow(sv, 1, "深圳");
        // back to the first level's tab, pick another province: its cities replace the old ones
        ViewGroup tabs = sv.findViewById(R.id.ll_content);
        // Child 0 of the tab strip is the first level's tab.
        tabs.getChildAt(0).performClick();
        Ui.settle();
        tapRow(sv, 0, "浙江");
        tapRow(sv, 1, "杭州");
        tapRow(sv, 2, "滨江");

        // All three picks come from the new branch; nothing of 广东 or 深圳 is left.
        assertEquals("浙江", dialog.picked.get(0).getDisplayName());
        assertEquals("杭州", dialog.picked.get(1).getDisplayName());
        assertEquals("滨江", dialog.picked.get(2).getDisplayName());
    }

    @Test
    public void changingToALevelWithoutChildrenFinishesAndDropsTheLaterLevels() {
        tapRow(sv, 0, "广东");
        tapRow(sv, 1, "深圳");
        ViewGroup tabs = sv.findViewById(R.id.ll_content);
        // Child 1 is the city level's tab, reopened while 深圳 is still its pick.
        tabs.getChildAt(1).performClick();
        Ui.settle();
        // 东莞 has no children, so this tap finishes with two picks.
        tapRow(sv, 1, "东莞");

        assertEquals(2, dialog.picked.size());
        assertEquals("东莞", dialog.picked.get(1).getDisplayName());
        // the picker shows the two kept levels only: no page is left for the dropped district
        assertEquals(2, tabs.getChildCount());
        assertEquals("东莞", ((TextView) tabs.getChildAt(1)).getText().toString());
        // The pager's adapter also counts just the two kept levels.
        assertEquals(2, ((ViewPager) sv.findViewById(R.id.vp)).getAdapter().getCount());
    }
}
