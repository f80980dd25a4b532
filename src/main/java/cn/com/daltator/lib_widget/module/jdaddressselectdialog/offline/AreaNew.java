package cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline;

import cn.com.daltator.lib_widget.module.jdaddressselectdialog.IItem;

/**
 * One area of the bundled area data: a province, a city or a county. province is the id of the
 * province a city or county lies in (null for a province), city the id of a county's city.
 */
public class AreaNew implements IItem {

    private String id;
    private String name;
    private String province;
    private String city;

    public AreaNew() {
    }

    public AreaNew(String id, String name, String province, String city) {
        this.id = id;
        this.name = name;
        this.province = province;
        this.city = city;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    @Override
    public String getDisplayName() {
        return name == null ? "" : name;
    }

    @Override
    public String toString() {
        return getDisplayName();
    }
}
