/*
 * Defines the view and model sides of the main screen: the model supplies a to-do count as an
 * Observable, and the view shows that data through setBadge.
 */
package cn.com.daltator.oa.mvp.contract;

import android.app.Activity;

import cn.com.daltator.middleware.base.pageimpl.DrawerCollection.BaseDrawerTab.MenuOpenListener;
import cn.com.daltator.oa.mvp.model.entity.result.ResultGetToDoNumBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface OAMainContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView, MenuOpenListener {
        /**
         * Exposes the host Activity.
         */
        Activity getActivity();

        void setBadge(ResultGetToDoNumBean.Data count);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ResultGetToDoNumBean> getToDoNum();
    }
}
