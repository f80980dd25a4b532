/*
 * Defines the MVP contract for a screen that loads the user's menus and saves a chosen list of
 * usual menus. Its view joins the framework view, LceeView states and the two seg listener
 * callbacks. Its model returns both requests as RxJava Observables for the presenter to subscribe
 * to.
 */
package cn.com.daltator.module_work.mvp.contract;

import android.app.Activity;

import cn.com.daltator.middleware.base.lcee.LceeView;
import cn.com.daltator.module_work.mvp.model.entity.request.RequestSaveMyUsualMenusBean;
import cn.com.daltator.module_work.mvp.model.entity.result.ResultQueryMyMenusBean;
import cn.com.daltator.module_work.mvp.model.entity.result.ResultSaveMyUsualMenusBean;
import cn.com.daltator.module_work.mvp.ui.widget.seg.interfaces.SegDataInitListener;
import cn.com.daltator.module_work.mvp.ui.widget.seg.interfaces.SegTabPickListener;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SetupFrequentlyContract {
    //对于经常使用的数据，这里可以定义一些公用的方法
    interface View extends IView, LceeView, SegTabPickListener, SegDataInitListener {
        Activity getActivity();
    }

    //必须要继承 IModel
    interface Model extends IModel {

        Observable<ResultQueryMyMenusBean> queryMyMenus();

        /**
         * The caller passes only the menu list, and the model wraps it into one request body.
         */
        Observable<ResultSaveMyUsualMenusBean> saveMyUsualMenus(List<RequestSaveMyUsualMenusBean.UsualMenu> list);
    }
}
