/*
 * Shared contract for filling an item view from one menu entry and an image loader.
 */
package cn.com.daltator.module_work.mvp.ui.widget.interfaces;

import cn.com.daltator.module_work.mvp.model.entity.result.ResultQueryMyMenusBean;

import com.jess.arms.http.imageloader.ImageLoader;

public interface SetupData {
    public void setData(ResultQueryMyMenusBean.Item item, ImageLoader loader);
}
