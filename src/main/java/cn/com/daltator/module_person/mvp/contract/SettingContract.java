/*
 * Contract whose only Model call is logout(), which takes no arguments and returns an Observable
 * of the shared ResultBase type. The View adds only getActivity() to the methods it inherits from
 * IView and LceeView.
 */
package cn.com.daltator.module_person.mvp.contract;

import android.app.Activity;

import cn.com.daltator.middleware.base.lcee.LceeView;
import cn.com.daltator.middleware.http.ResultBase;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SettingContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView, LceeView {
        /**
         * 如果要在UI层使用Context前缀为{@link Activity}的方法
         * 请将此方法返回{@link Activity}
         * 或使用{@link com.jess.arms.utils.ArmsUtils .obtainAppComponentFromContext(Context)}获取{@link Application}的上下文
         *
         * @return
         */
        Activity getActivity();
    }

    //必须继承 IModel, 既提供了 IModel 该有的方法
    interface Model extends IModel {

        /**
         * No parameters are sent, and the result is the general ResultBase rather than a bean of
         * its own.
         */
        Observable<ResultBase> logout();
    }
}
