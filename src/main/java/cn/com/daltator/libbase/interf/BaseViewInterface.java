/*
 * Contract for components that set up widgets from a given View and load their data.
 */
package cn.com.daltator.libbase.interf;

import android.view.View;

public interface BaseViewInterface {

    public void initView(View view);

    public void initData();

}
