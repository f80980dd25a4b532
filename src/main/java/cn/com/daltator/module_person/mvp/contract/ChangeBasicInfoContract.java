/*
 * Pairs a View and a Model for updating user info. The View supplies four strings and can set a
 * verification message and a disable flag. The Model takes those same four strings, or only the
 * mobile number, and returns Observables of result beans.
 */
package cn.com.daltator.module_person.mvp.contract;

import android.app.Activity;

import cn.com.daltator.middleware.base.lcee.LceeView;
import cn.com.daltator.module_person.mvp.model.entity.result.ResultSendVerifyCodeByOA;
import cn.com.daltator.module_person.mvp.model.entity.result.ResultUpdateUserInfoBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ChangeBasicInfoContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView, LceeView {

        /**
         * The four readers below match, by name, the four parameters of Model.updateUserInfo.
         */
        String officeAddress();

        String empMobile();

        String verifyCode();

        String etx();

        /**
         * Takes the message text to show; the contract places no limits on its content.
         */
        void setVerifyMsg(String msg);

        /**
         * true disables and false enables, so the flag is the reverse of an enabled flag.
         */
        void disableVerify(boolean disable);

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
         * The parameters come in the order (officeAddress, empMobile, verifyCode, etx), which
         * differs from the request bean's order, so implementations must map them by name, not by
         * position.
         */
        Observable<ResultUpdateUserInfoBean> updateUserInfo(String officeAddress, String empMobile, String verifyCode, String etx);

        /**
         * Only the mobile number is sent, and the result is a separate ResultSendVerifyCodeByOA.
         */
        Observable<ResultSendVerifyCodeByOA> sendVerifyCodeByOA(String empMobile);
    }
}
