/*
 * Contract in which the Model fetches user info without arguments and the View receives the nested
 * ResultQueryUserInfoBean.Data to display. The View exposes a Context rather than an Activity.
 */
package cn.com.daltator.module_person.mvp.contract;

import android.content.Context;

import cn.com.daltator.middleware.base.lcee.LceeView;
import cn.com.daltator.module_person.mvp.model.entity.result.ResultQueryUserInfoBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SlidingMenuContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView, LceeView {

        /**
         * Takes the inner Data, so the caller must unwrap the result bean first.
         */
        void setMenuData(ResultQueryUserInfoBean.Data data);

        Context getContext();
    }

    //必须继承 IModel, 既提供了 IModel 该有的方法
    interface Model extends IModel {

        public Observable<ResultQueryUserInfoBean> queryUserInfo();
    }
}
