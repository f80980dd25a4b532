/*
 * Robolectric tests of the check-list widget through a name-list subclass. showList builds a
 * four-row list whose third row is disabled, installs a listener that logs each callback as a
 * short string into events, puts the list on screen and then clears the log, so only the test's
 * own taps are recorded. Tests tap rows by their shown name and compare both getValues() and the
 * exact event order, once for multiple choice and once for single choice.
 */
package cn.com.daltator.lib_widget;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.daltator.lib_widget.base.BaseListAdapter;
import cn.com.daltator.lib_widget.base.OnListItemClickListener;
import cn.com.daltator.lib_widget.module.choice.base.BaseCheckListView;
import cn.com.daltator.lib_widget.module.choice.entity.BaseCheckItem;
import cn.com.daltator.lib_widget.module.choice.interf.CheckListener;

import static org.junit.Assert.assertEquals;

/** The choice list: a caller subclasses BaseCheckListView, gives it items and gets the checked ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChoiceListTest {

    /** An item with a name (README example). */
    public static class NameItem extends BaseCheckItem {
        final String name;

        NameItem(String name, int type) {
            // The type picks the row's icon in setView: 1 checked, -1 disabled, any other value
            // normal.
            super(type);
            this.name = name;
        }
    }

    /** The README example: a check list of names, one row per item. */
    public static class NameCheckListView extends BaseCheckListView<NameItem> {

        public NameCheckListView(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            // Row layout; it has to contain the txt and img_check views that setView looks up.
            return R.layout.item_bm_check_item_view;
        }

        @Override
        protected BaseListAdapter<NameItem> getAdapter() {
            return new BaseListAdapter<NameItem>(getContext(), new OnListItemClickListener() {
                @Override
                public void onItemClick(Object item, View view, int position) {
                    // Hands the row's item and position to the base list, which updates the check
                    // state and fires the listener calls logged below.
                    clickMainView(item, position);
                }
            }) {
                @Override
                protected int getLayoutId() {
                    return layoutId;
                }

                @Override
                protected void setView(int position, View convertView, ViewGroup parent, boolean isNew) {
                    NameItem item = getItem(position);
                    TextView txt = getViewById(R.id.txt);
                    txt.setText(item.name);
                    ImageView check = getViewById(R.id.img_check);
                    // Redrawn on every bind, so the icon follows the item's current type.
                    check.setImageResource(item.type == 1 ? R.drawable.bm_check_selected
                            : item.type == -1 ? R.drawable.bm_check_disable : R.drawable.bm_check_normal);
                    setClickEvent(isNew, position, convertView);
                }
            };
        }
    }

    /**
     * Listener calls in order, one string each, shared by the test and the listener built in
     * showList.
     */
    private final List<String> events = new ArrayList<>();

    private NameCheckListView showList(Activity activity, boolean single) {
        NameCheckListView list = new NameCheckListView(activity);
        list.setSingleChoice(single);
        list.setListener(new CheckListener() {
            @Override
            public void onClickDisable(BaseCheckListView view, int position) {
                events.add("disabled " + position);
            }

            @Override
            public void onSelected(BaseCheckListView view, int position) {
                events.add("checked " + position);
            }

            @Override
            public void onCancel(BaseCheckListView view, int position) {
                events.add("unchecked " + position);
            }

            @Override
            public void onRefresh(BaseCheckListView view, int result, int checked, int unchecked, int disabled) {
                // Logged as "refresh result checked/unchecked/disabled".
                events.add("refresh " + result + " " + checked + "/" + unchecked + "/" + disabled);
            }
        });
        // Positions 0, 1 and 3 start unchecked (type 0); position 2, 王五, is disabled (type -1).
        list.setData(new ArrayList<>(Arrays.asList(new NameItem("张三", 0), new NameItem("李四", 0),
                new NameItem("王五", -1), new NameItem("赵六", 0))));
        activity.setContentView(list);
        Ui.settle();
        // Drops anything logged while the data was set and laid out.
        events.clear();
        return list;
    }

    @Test
    public void multipleChoiceDeliversTheCheckedItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NameCheckListView list = showList(activity, false);

        Ui.tap(list, "赵六");
        Ui.tap(list, "张三");
        Ui.tap(list, "王五");
        Ui.tap(list, "李四");

        // Values keep tap order, 3 then 0 then 1; the disabled row 2 is absent.
        assertEquals(Arrays.asList(3, 0, 1), list.getValues());
        // Counts traced per tap: 赵六 gives 1/2/1, 张三 gives 2/1/1, 王五 logs only "disabled 2" with no
        // refresh, and 李四 gives 3/0/1, where result turns 1 once no enabled row is left unchecked.
        assertEquals(Arrays.asList("checked 3", "refresh 0 1/2/1", "checked 0", "refresh 0 2/1/1",
                "disabled 2", "checked 1", "refresh 1 3/0/1"), events);

        Ui.tap(list, "张三");
        assertEquals(Arrays.asList(3, 1), list.getValues());
        // The second-to-last entry, since a refresh follows the uncheck.
        assertEquals("unchecked 0", events.get(events.size() - 2));
    }

    @Test
    public void singleChoiceKeepsOnlyTheLastPick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NameCheckListView list = showList(activity, true);

        Ui.tap(list, "李四");
        Ui.tap(list, "赵六");
        // A second tap on the row already picked logs nothing in single choice, and picking 赵六
        // logs no uncheck for 李四, so the counts stay 1/2/1.
        Ui.tap(list, "赵六");

        assertEquals(Arrays.asList(3), list.getValues());
        assertEquals(Arrays.asList("checked 1", "refresh 0 1/2/1", "checked 3", "refresh 0 1/2/1"), events);
    }
}
