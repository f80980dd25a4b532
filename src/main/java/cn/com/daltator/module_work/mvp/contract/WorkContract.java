/*
 * Defines the MVP contract for a screen that only queries the user's menus: its view adds LceeView
 * states and the hosting Activity, and its model returns the query as an RxJava Observable.
 */
package cn.com.daltator.module_work.mvp.contract;

import android.app.Activity;

import cn.com.daltator.middleware.base.lcee.LceeView;
import cn.com.daltator.module_work.mvp.model.entity.result.ResultQueryMyMenusBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface WorkContract {
    //对于经常使用的数据，这里可以定义一些公用的方法
    interface View extends IView, LceeView {
        Activity getActivity();
    }

    //必须要继承 IModel
    interface Model extends IModel {

        Observable<ResultQueryMyMenusBean> queryMyMenus();
    }
}
