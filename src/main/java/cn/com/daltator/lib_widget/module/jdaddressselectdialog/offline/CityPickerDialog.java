/*
 * Shows a bottom-anchored dialog with three linked wheels (province, city, county) filled from
 * offline address data. The factory stores preset ids and calls init, which builds the wheels and
 * starts a background thread that parses all three levels and finds the preset indices. That
 * thread posts one INIT_WHEEL message, and MyHandler copies the parsed lists into the adapter
 * lists and positions the wheels. After that, turning the province or city wheel posts a short
 * delayed reload of the levels below it. Done reads the three current wheel items and passes them
 * to the listener.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import cn.com.daltator.lib_widget.R;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel.OnWheelChangedListener;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel.OnWheelClickedListener;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel.WheelView;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel.adapter.AbstractWheelTextAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CityPickerDialog extends Dialog {


    /**
     * Used as the number of visible rows on each of the three wheels.
     */
    private static final int DEFAULT_ITEMS = 6;
    /**
     * The two UPDATE codes come from the wheel change listeners, and INIT_WHEEL is sent once by
     * the loader thread.
     */
    private static final int UPDATE_CITY_WHEEL = 11;
    private static final int UPDATE_COUNTY_WHEEL = 12;
    private static final int INIT_WHEEL = 15;
    /**
     * Built in the constructor, so it uses the looper of the thread that creates the dialog, and
     * messages from the loader thread run there.
     */
    MyHandler mHandler;

    /**
     * Written by the loader thread and read only in INIT_WHEEL handling, which copies them into
     * the adapter lists.
     */
    private List<AreaNew> provincesList;
    private List<AreaNew> cityList;
    private List<AreaNew> countyList;
    /**
     * The preset ids are also one-shot flags: while one is non-empty, the next change on that
     * wheel is swallowed and clears it. Positioning the wheel at the preset then does not trigger
     * a reload that would reset the child wheel to 0.
     */
    private String provinceId;
    private String cityId;
    private String countyId;
    private Activity mContext;
    private AddressJsonData data;
    private OnCityPickedListener listener;
    /**
     * These lists back the adapters. They start empty, so the wheels show nothing until
     * INIT_WHEEL, and later reloads change them in place before invalidating the wheel.
     */
    private ArrayList<AreaNew> mProvinces = new ArrayList<>(), mCities = new ArrayList<>(),
            mCounties = new ArrayList<>();
    WheelView provinceWheel;
    WheelView citiesWheel;
    WheelView countiesWheel;
    AbstractWheelTextAdapter provinceAdapter;
    AbstractWheelTextAdapter cityAdapter;
    AbstractWheelTextAdapter countyAdapter;
    private ProgressBar pb;

    public CityPickerDialog(@NonNull Context context) {
        super(context);
        mHandler = new MyHandler(this);
    }

    /**
     * The fields must be set before init, because init starts the loader that reads the preset
     * ids.
     */
    public static CityPickerDialog newInstance(Activity context, String provinceId, String cityId,
                                               String countyId, OnCityPickedListener listener) {
        CityPickerDialog dialog = new CityPickerDialog(context);
        dialog.provinceId = provinceId;
        dialog.cityId = cityId;
        dialog.countyId = countyId;
        dialog.mContext = context;
        dialog.listener = listener;
        dialog.init();
        return dialog;
    }

    private void init() {
        data = new AddressJsonData(mContext);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
        // A fully transparent window background lets only the inflated layout show over the
        // activity.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        getWindow().setWindowAnimations(R.style.AnimBottom);
        View view = getLayoutInflater().inflate(R.layout.dialog_city_picker,
                null);
        // The activity's display width makes the dialog span the full screen width.
        int width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        super.setContentView(view, new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.MATCH_PARENT));
        initViews();
        // Parsing runs off the calling thread, and its results reach the wheels only through the
        // INIT_WHEEL message.
        new Thread(new Runnable() {
                       @Override
                       public void run() {
                           setDefaultArea(provinceId, cityId, countyId);
                       }
                   }
        ).start();
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Each level is read at its wheel's current index, and an empty list gives
                    // null. A level loaded as an empty placeholder AreaNew is returned as that
                    // placeholder.
                    AreaNew province = mProvinces.size() > 0 ?
                            mProvinces.get(provinceWheel.getCurrentItem()) : null;
                    AreaNew city = mCities.size() > 0 ?
                            mCities.get(citiesWheel.getCurrentItem()) : null;
                    AreaNew county = mCounties.size() > 0 ?
                            mCounties.get(countiesWheel.getCurrentItem()) : null;
                    listener.onPicked(province, city, county);
                }
                dismiss();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The parameters shadow the fields, so the default ids assigned here only steer the lookups
     * below. Each index stays 0 when the preset id is not found.
     */
    private void setDefaultArea(String provinceId, String cityId, String countyId) {
        int provinceIndex = 0, cityIndex = 0, countyIndex = 0;
        provincesList = data.parseData(AddressJsonData.LEVEL_PROVINCE, null);
        if (!TextUtils.isEmpty(provinceId)) {
            for (int i = 0; i < provincesList.size(); i++) {
                if (provincesList.get(i).getId().equals(provinceId)) {
                    provinceIndex = i;
                    break;
                }
            }
        } else {
            // With no preset, the first province's id is used to load the default city list.
            provinceId = provincesList.get(0).getId();
        }

        cityList = data.parseData(AddressJsonData.LEVEL_CITY, provinceId);
        // A level with no entries gets one empty AreaNew so its wheel still has a valid index 0.
        if(cityList.size()==0){
            cityList.add(new AreaNew());
        }else{
            if (!TextUtils.isEmpty(cityId)) {
                for (int i = 0; i < cityList.size(); i++) {
                    if (cityList.get(i).getId().equals(cityId)) {
                        cityIndex = i;
                        break;
                    }
                }
            } else {
                cityId = cityList.get(0).getId();
            }
        }

        countyList = data.parseData(AddressJsonData.LEVEL_COUNTY, cityId);
        if(countyList.size()==0){
            countyList.add(new AreaNew());
        }else{
            if (!TextUtils.isEmpty(countyId)) {
                for (int i = 0; i < countyList.size(); i++) {
                    if (countyList.get(i).getId().equals(countyId)) {
                        countyIndex = i;
                        break;
                    }
                }
            } else {
                countyId = countyList.get(0).getId();
            }
        }
        // The indices go in the order province, city, county. For example, a preset province found
        // at position 3 with no city or county preset gives [3, 0, 0].
        Message msg = new Message();
        msg.what = INIT_WHEEL;
        Bundle bundle = new Bundle();
        ArrayList<Integer> items = new ArrayList<>();
        items.add(provinceIndex);
        items.add(cityIndex);
        items.add(countyIndex);
        bundle.putIntegerArrayList("items", items);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    private void initViews() {
        provinceWheel = (WheelView) findViewById(R.id.provinceWheel);
        citiesWheel = (WheelView) findViewById(R.id.citiesWheel);
        countiesWheel = (WheelView) findViewById(R.id.countiesWheel);
        pb = (ProgressBar) findViewById(R.id.pb);
        provinceAdapter = new AbstractWheelTextAdapter(mContext, R.layout.wheel_text) {

            @Override
            public int getItemsCount() {
                return mProvinces.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return mProvinces.get(index).getDisplayName();
            }
        };
        cityAdapter = new AbstractWheelTextAdapter(mContext, R.layout.wheel_text) {

            @Override
            public int getItemsCount() {
                return mCities.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return mCities.get(index).getDisplayName();
            }
        };
        countyAdapter = new AbstractWheelTextAdapter(mContext, R.layout.wheel_text) {

            @Override
            public int getItemsCount() {
                return mCounties.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return mCounties.get(index).getDisplayName();
            }
        };
        provinceWheel.setViewAdapter(provinceAdapter);
        provinceWheel.setCyclic(false);
        provinceWheel.setVisibleItems(DEFAULT_ITEMS);
        citiesWheel.setViewAdapter(cityAdapter);
        citiesWheel.setCyclic(false);
        citiesWheel.setVisibleItems(DEFAULT_ITEMS);
        countiesWheel.setViewAdapter(countyAdapter);
        countiesWheel.setCyclic(false);
        countiesWheel.setVisibleItems(DEFAULT_ITEMS);
        // Clicking a row other than the current one scrolls to it with a 500 ms animation, and
        // clicking the current row does nothing.
        OnWheelClickedListener click = new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                if (itemIndex != wheel.getCurrentItem()) {
                    wheel.setCurrentItem(itemIndex, true, 500);
                }
            }
        };
        provinceWheel.addClickingListener(click);
        citiesWheel.addClickingListener(click);
        countiesWheel.addClickingListener(click);
        // Debounced reload: each change removes any pending UPDATE_CITY_WHEEL before posting a new
        // one 50 ms later. Turning the wheel 2→3→4 within 50 ms leaves one message, with arg1 = 4.
        provinceWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (TextUtils.isEmpty(provinceId)) {
                    mHandler.removeMessages(UPDATE_CITY_WHEEL);
                    Message message = Message.obtain();
                    message.what = UPDATE_CITY_WHEEL;
                    message.arg1 = newValue;
                    mHandler.sendMessageDelayed(message, 50);
                } else {
                    provinceId = null;
                }
            }
        });
        // Same debounce for the county level, with arg1 holding the new city index. The first
        // change after a city preset is swallowed as described for cityId.
        citiesWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (TextUtils.isEmpty(cityId)) {
                    mHandler.removeMessages(UPDATE_COUNTY_WHEEL);
                    Message message = Message.obtain();
                    message.what = UPDATE_COUNTY_WHEEL;
                    message.arg1 = newValue;
                    mHandler.sendMessageDelayed(message, 50);
                } else {
                    cityId = null;
                }
            }
        });
    }

    public interface OnCityPickedListener {
        void onPicked(AreaNew province, AreaNew city, AreaNew county);
    }

    /**
     * The weak reference lets the dialog be collected even while delayed messages are still
     * queued, and handleMessage then finds null and returns.
     */
    static class MyHandler extends Handler {
        WeakReference<CityPickerDialog> mDialog;

        MyHandler(CityPickerDialog dialog) {
            mDialog = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            CityPickerDialog dialog = mDialog.get();
            // Reloads are handled only while the dialog is showing. Delayed reloads that arrive
            // after dismiss are dropped. The initial load is always applied.
            if (dialog == null || (!dialog.isShowing() && msg.what != INIT_WHEEL)) {
                return;
            } else {
                switch (msg.what) {
                    // arg1 is the province index. Cities are reloaded, padded with a placeholder
                    // if empty, and reset to 0, then counties are loaded for that first city. The
                    // county list is not padded, so it can be empty and Done then reports a null
                    // county.
                    case UPDATE_CITY_WHEEL:
                        dialog.mCities.clear();
                        dialog.mCities.addAll(dialog.data.parseData(AddressJsonData.LEVEL_CITY
                                , dialog.mProvinces.get(msg.arg1).getId()));
                        if (dialog.mCities.size() == 0) {
                            dialog.mCities.add(new AreaNew());
                        }
                        dialog.citiesWheel.invalidateWheel(true);
                        dialog.citiesWheel.setCurrentItem(0, false);
                        dialog.mCounties.clear();
                        dialog.mCounties.addAll(dialog.data.parseData(AddressJsonData.LEVEL_COUNTY
                                , dialog.mCities.get(0).getId()));
                        dialog.countiesWheel.invalidateWheel(true);
                        dialog.countiesWheel.setCurrentItem(0, false);
                        break;
                    // arg1 is the city index, and only the county wheel is reloaded and reset to
                    // its first row.
                    case UPDATE_COUNTY_WHEEL:
                        dialog.mCounties.clear();
                        dialog.mCounties.addAll(dialog.data.parseData(AddressJsonData.LEVEL_COUNTY
                                , dialog.mCities.get(msg.arg1).getId()));
                        dialog.countiesWheel.invalidateWheel(true);
                        dialog.countiesWheel.setCurrentItem(0, false);
                        break;
                    case INIT_WHEEL:
                        List<Integer> items = msg.getData()
                                .getIntegerArrayList("items");
                        // The lists are filled before setCurrentItem so the preset indices fall
                        // within each adapter's item count.
                        dialog.mProvinces.addAll(dialog.provincesList);
                        dialog.mCities.addAll(dialog.cityList);
                        dialog.mCounties.addAll(dialog.countyList);
                        dialog.provinceWheel.setCurrentItem(items.get(0), false);
                        dialog.citiesWheel.setCurrentItem(items.get(1), false);
                        dialog.countiesWheel.setCurrentItem(items.get(2), false);
                        // A preset at index 0 fires no change, so the one-shot skip ends here too.
                        dialog.provinceId = null;
                        dialog.cityId = null;
                        // The progress bar is hidden only here, once the first data has been
                        // applied.
                        dialog.pb.setVisibility(View.GONE);
                        dialog.provinceWheel.requestLayout();
                        dialog.citiesWheel.requestLayout();
                        dialog.countiesWheel.requestLayout();
                        break;
                }
            }
        }
    }

}
