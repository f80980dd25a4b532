/*
 * Offline address picker built on JdAddressSelectPopDialog, with every level read from local
 * address data. At startup initData loads provinces, then the preset province's cities, then the
 * preset city's counties, stopping at the first missing preset id. Any empty level shows an error
 * toast and dismisses. setInitData turns the loaded levels and preset ids into per-level indices
 * for the base class. Clicking an item loads the child level of that area, and finishing the
 * selection reports up to three AreaNew values to the listener.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.com.daltator.lib_widget.R;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.IItem;
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.JdAddressSelectPopDialog;

import java.util.ArrayList;
import java.util.List;

public class OffLineAddressSelect extends JdAddressSelectPopDialog {
    /**
     * Holds one list per loaded level, in the order province, city, county.
     */
    private List<List<AreaNew>> initAreas;
    private String initProvinceId;
    private String initCityId;
    private String initCountyId;
    private IAddressSelectDialog listener;
    private Activity activity;
    private AddressJsonData data;

    public static OffLineAddressSelect newInstance(Activity activity, String initProvinceId
            , String initCityId, String initCountyId, IAddressSelectDialog listener) {
        OffLineAddressSelect dialog = new OffLineAddressSelect(activity);
        dialog.initProvinceId = initProvinceId;
        dialog.initCityId = initCityId;
        dialog.initCountyId = initCountyId;
        dialog.activity = activity;
        dialog.listener = listener;
        dialog.setFocusable(true);
        return dialog;
    }

    /**
     * The constructor is private, so instances come from newInstance, which sets the preset ids
     * and listener.
     */
    private OffLineAddressSelect(Context context) {
        super(context);
    }

    @Override
    protected void initData() {
        initAreas = new ArrayList<>();
        data = new AddressJsonData(activity);
        // Back-key handling is enabled before any data loads, so the back key also works while the
        // picker is still being prepared.
        setKeyBackCancelable(true);
        initProvinceData();
    }

    /**
     * 获取初始值的市级信息
     *
     * @param provinceId
     */
    private void initCityData(String provinceId) {
        ArrayList<AreaNew> citys = data.parseData(AddressJsonData.LEVEL_CITY
                , provinceId);
        // With a province preset but no city preset, initAreas ends with two levels and only
        // province and city indices are computed.
        if (citys != null && citys.size() > 0) {
            initAreas.add(citys);
            if (!TextUtils.isEmpty(initCityId)) {
                initAreaData(initCityId);
            } else {
                setInitData();
            }
        } else {
            initFail();
        }
    }

    /**
     * 获取初始值的省级信息
     */
    private void initProvinceData() {
        ArrayList<AreaNew> provinces = data.parseData(AddressJsonData.LEVEL_PROVINCE
                , null);
        if (provinces != null && provinces.size() > 0) {
            initAreas.add(provinces);
            if (!TextUtils.isEmpty(initProvinceId)) {
                initCityData(initProvinceId);
            } else {
                setInitData();
            }
        } else {
            initFail();
        }
    }

    /**
     * 获取初始值的区级信息
     *
     * @param cityId
     */
    private void initAreaData(String cityId) {
        ArrayList<AreaNew> areas = data.parseData(AddressJsonData.LEVEL_COUNTY
                , cityId);
        if (areas != null && areas.size() > 0) {
            initAreas.add(areas);
            setInitData();
        } else {
            initFail();
        }
    }

    /**
     * Shows the error toast and closes the picker, so an empty level at any depth stops
     * initialisation.
     */
    private void initFail() {
        Toast.makeText(activity, activity.getString(R.string.err_get_area)
                , Toast.LENGTH_SHORT).show();
        dismiss();
    }

    /**
     * For each level it finds the position of that level's preset id. For example, province found
     * at 5 and city not found gives [5, -1], and the county level is not examined.
     */
    private void setInitData() {
        int areaSize = initAreas.size();
        List<AreaNew> areas;
        int j, areaJSize;
        AreaNew bean;
        String selectedId;
        List<Integer> initIndeies = new ArrayList<>();
        for (int i = 0; i < areaSize; i++) {
            areas = initAreas.get(i);
            if (i == 0) {
                selectedId = initProvinceId;
            } else if (i == 1) {
                selectedId = initCityId;
            } else if (i == 2) {
                selectedId = initCountyId;
            } else {
                selectedId = null;
            }
            for (j = 0, areaJSize = areas.size(); j < areaJSize; j++) {
                bean = areas.get(j);
                // Entries with no id are logged and skipped, so they can never match the preset.
                if (bean == null || bean.getId() == null) {
                    Log.e("test", "获取的地址列表数据项为空：i=" + i
                            + ", selectedId=" + selectedId + ", j=" + j);
                    continue;
                }
                if (bean.getId().equals(selectedId)) {
                    break;
                }
            }
            // -1 marks a preset that was not found, and the loop stops so no deeper index is
            // computed.
            if (j == areaJSize) {
                j = -1;
            }
            initIndeies.add(j);
            if (j == -1) {
                break;
            }
        }
        setInitData(initAreas, initIndeies);
    }

    public void setListener(IAddressSelectDialog listener) {
        this.listener = listener;
    }

    @Override
    public void onSelectedFinish(List<IItem> selecteds) {
        // Items are cast to AreaNew, and city and county are null when fewer levels were selected.
        if (listener != null && selecteds != null && !selecteds.isEmpty()) {
            AreaNew province,city,county;
            province = (AreaNew) selecteds.get(0);
            city = selecteds.size() > 1 ? (AreaNew) selecteds.get(1) : null;
            county = selecteds.size() > 2 ? (AreaNew) selecteds.get(2) : null;
            listener.onSelect(province, city, county);
        }
        dismiss();
    }

    private void clickItem(IItem item, int position, int type) {
        if (item instanceof AreaNew) {
            AreaNew area = (AreaNew) item;
            int areaType;
            // An area with no parent province is treated as a province, so its cities are loaded;
            // any other area loads its counties.
            if(area.getProvince()==null){
                areaType = AddressJsonData.LEVEL_CITY;
            }else{
                areaType = AddressJsonData.LEVEL_COUNTY;
            }
            // Type 0 passes the child list to addChoose and type 1 to addSelected, each at the
            // clicked position.
            if (type == 0) {
                sv.addChoose(position, this.data.parseData(areaType, area.getId()));
            } else {
                sv.addSelected(position, this.data.parseData(areaType, area.getId()));
            }
        }
    }

    @Override
    public void onClickChooseItem(int position, IItem item) {
        clickItem(item, position, 0);
    }

    @Override
    public void onClickSelectedItem(int position, IItem item) {
        clickItem(item, position, 1);
    }

    /**
     * Back key-down while showing dismisses and consumes the event; other keys pass on.
     */
    private View.OnKeyListener onKeyBackListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN
                    && isShowing()) {
                dismiss();
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * The view must be focusable, including in touch mode, for its key listener to receive the
     * back key. Passing false removes the listener.
     */
    public void setKeyBackCancelable(boolean flag) {
        view.setFocusable(flag);
        view.setFocusableInTouchMode(flag);
        if (flag) {
            view.setOnKeyListener(onKeyBackListener);
        } else {
            view.setOnKeyListener(null);
        }
    }

    /**
     * 选择地址监听器
     */
    public interface IAddressSelectDialog {
        /**
         * 选择地址完成
         */
        void onSelect(AreaNew province, AreaNew city, AreaNew county);
    }
}
