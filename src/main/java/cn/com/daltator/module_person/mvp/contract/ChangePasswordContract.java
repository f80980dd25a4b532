/*
 * Contract for changing a password. The View exposes three string inputs and its Activity, and the
 * Model sends an old and a new password and returns an Observable of ResultModifyPasswordBean.
 */
package cn.com.daltator.module_person.mvp.contract;

import android.app.Activity;

import cn.com.daltator.middleware.base.lcee.LceeView;
import cn.com.daltator.module_person.mvp.model.entity.result.ResultModifyPasswordBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ChangePasswordContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView, LceeView {

        String oldPas();

        String newPas();

        /**
         * repPas() has no matching parameter in Model.modifyPassword, which takes only two
         * strings, so the Model never checks it against newPas().
         */
        String repPas();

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
         * The old password comes first and the new one second; ChangePasswordModel swaps them when
         * it builds the request bean.
         */
        Observable<ResultModifyPasswordBean> modifyPassword(String oldPas,String newPas);
    }
}
