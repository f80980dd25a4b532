/*
 * Robolectric tests of two pickers over the bundled area data: a wheel dialog and a level-by-level
 * select popup. Both hand their result to the shared picked array as province, city and county,
 * and text() renders each area as name/id for comparison. showCityPicker waits for the data that
 * loads off the main thread by polling the progress view; showSelect shows the popup over the
 * activity's decor view. Tests open at preset ids or none, change a wheel or a level, and check
 * the delivered areas.
 */
package cn.com.daltator.lib_widget;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.daltator.lib_widget.module.jdaddressselectdialog.ItemListView;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.AreaNew;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.CityPickerDialog;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.OffLineAddressSelect;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The offline pickers over the bundled area data: the caller gets the picked province, city and county. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflinePickerTest {

    /**
     * Set by whichever picker's callback runs; null until a pick is delivered.
     */
    private AreaNew[] picked;

    private static String text(AreaNew area) {
        return area.getDisplayName() + "/" + area.getId();
    }

    private CityPickerDialog showCityPicker(Activity activity, String provinceId, String cityId, String countyId) {
        CityPickerDialog dialog = CityPickerDialog.newInstance(activity, provinceId, cityId, countyId,
                new CityPickerDialog.OnCityPickedListener() {
                    @Override
                    public void onPicked(AreaNew province, AreaNew city, AreaNew county) {
                        picked = new AreaNew[]{province, city, county};
                    }
                });
        dialog.show();
        // the area data loads on a worker thread; the wheels fill when it is done
        View pb = dialog.findViewById(R.id.pb);
        // Up to 200 rounds of a 10 ms sleep, about 2 s plus settling; the sleep gives the loading
        // thread time, and settle() runs the result it posts to the main looper.
        for (int i = 0; i < 200 && pb.getVisibility() == View.VISIBLE; i++) {
            SystemClock.sleep(10);
            Ui.settle();
        }
        // Fails when loading did not end within those rounds.
        assertEquals(View.GONE, pb.getVisibility());
        return dialog;
    }

    /** A tap on the wheel's row below the middle one (the next item). */
    private static void tapNextItem(WheelView wheel) {
        // Treats the wheel's height as shared evenly by its visible rows.
        int rowHeight = wheel.getHeight() / wheel.getVisibleItems();
        // With 5 visible rows at 250 px, rowHeight is 50, the middle row is 5 / 2 = 2, and y = 50
        // * 3 + 25 = 175, the centre of the row below it.
        float y = rowHeight * (wheel.getVisibleItems() / 2 + 1) + rowHeight / 2f;
        long now = SystemClock.uptimeMillis();
        // x = 10 near the left edge; down and up 50 ms apart form a tap.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
        Ui.settle();
    }

    @Test
    public void cityPickerStartsAtThePresetAreaAndDeliversIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CityPickerDialog dialog = showCityPicker(activity, "440000", "440300", "440305");

        // The done button delivers the wheels' current areas and closes the dialog.
        dialog.findViewById(R.id.done).performClick();

        assertEquals("广东省/440000", text(picked[0]));
        assertEquals("深圳市/440300", text(picked[1]));
        assertEquals("南山区/440305", text(picked[2]));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cityPickerReloadsCitiesWhenTheProvinceChangesFromAPresetFirstProvince() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the preset is the first item of each wheel
        CityPickerDialog dialog = showCityPicker(activity, "110000", "110100", "110101");

        // One row down on the province wheel gives 上海市/310000, and the city wheel is reloaded to
        // 上海市/310100.
        tapNextItem((WheelView) dialog.findViewById(R.id.provinceWheel));
        // The county wheel starts the new city at its first county; one row down is 徐汇区/310104.
        tapNextItem((WheelView) dialog.findViewById(R.id.countiesWheel));
        dialog.findViewById(R.id.done).performClick();

        assertEquals("上海市/310000", text(picked[0]));
        assertEquals("上海市/310100", text(picked[1]));
        assertEquals("徐汇区/310104", text(picked[2]));
    }

    /** Taps the row named name on the page of level. */
    private static void tapRow(View content, int level, String name) {
        // Pages are matched by tab position, as in the other dialog's tests, because child order
        // need not follow the levels.
        ViewPager vp = content.findViewById(R.id.vp);
        for (int i = 0; i < vp.getChildCount(); i++) {
            View page = vp.getChildAt(i);
            if (page instanceof ItemListView && ((ItemListView) page).getTabPosition() == level) {
                Ui.tap(page, name);
                return;
            }
        }
        throw new AssertionError("no page for level " + level);
    }

    private OffLineAddressSelect showSelect(Activity activity, String provinceId, String cityId, String countyId) {
        OffLineAddressSelect select = OffLineAddressSelect.newInstance(activity, provinceId, cityId, countyId,
                new OffLineAddressSelect.IAddressSelectDialog() {
                    @Override
                    public void onSelect(AreaNew p, AreaNew c, AreaNew a) {
                        picked = new AreaNew[]{p, c, a};
                    }
                });
        // Shown against the decor view, then settled so the first level's rows exist.
        select.show(activity.getWindow().getDecorView());
        Ui.settle();
        return select;
    }

    @Test
    public void addressSelectPicksProvinceCityAndCountyLevelByLevel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No preset ids, so only the province level is open.
        OffLineAddressSelect select = showSelect(activity, null, null, null);

        tapRow(select.getContentView(), 0, "浙江省");
        tapRow(select.getContentView(), 1, "宁波市");
        tapRow(select.getContentView(), 2, "鄞州区");

        assertEquals("浙江省/330000", text(picked[0]));
        assertEquals("宁波市/330200", text(picked[1]));
        assertEquals("鄞州区/330212", text(picked[2]));
        assertFalse(select.isShowing());
    }

    @Test
    public void addressSelectOpensOnThePresetAreaAndTakesAChangedCounty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OffLineAddressSelect select = showSelect(activity, "440000", "440300", "440305");

        // The preset already fills all three levels, so one tap on the county level finishes,
        // keeping the preset province and city.
        tapRow(select.getContentView(), 2, "福田区");

        assertEquals("广东省/440000", text(picked[0]));
        assertEquals("深圳市/440300", text(picked[1]));
        assertEquals("福田区/440304", text(picked[2]));
    }
}
