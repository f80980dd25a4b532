/*
 * Handles the change-password confirm button. Four checks run in a fixed order, and the first
 * failure shows its toast and stops: old password present, both new fields present, new password
 * format, repeat equal to new. Only then are both passwords hashed with md5 and passed to the
 * model. Connection failures are retried up to three times. A successful answer shows a toast and
 * closes the screen.
 */
package cn.com.daltator.module_person.mvp.presenter;

import android.text.TextUtils;

import cn.com.daltator.lib_blueplus.utils.BPUtil;
import cn.com.daltator.middleware.utils.StringUtil;
import cn.com.daltator.middleware.utils.ToastUtil;
import cn.com.daltator.module_person.R;
import cn.com.daltator.module_person.mvp.contract.ChangePasswordContract;
import cn.com.daltator.module_person.mvp.model.entity.result.ResultModifyPasswordBean;

import com.daltator.lib_sdk.utils.LibMD5Util;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Change password: checks the three fields, then sends the old and the new password (lowercase MD5,
 * as login does) to the server.
 */
@ActivityScope
public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.Model, ChangePasswordContract.View> {

    /**
     * Assigned by ChangePasswordPresenter_MembersInjector after construction and cleared in
     * onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ChangePasswordPresenter(ChangePasswordContract.Model model, ChangePasswordContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Confirm button of the change-password screen.
     */
    public void modifyPassword() {
        String oldPas = mRootView.oldPas();
        String newPas = mRootView.newPas();
        String repPas = mRootView.repPas();
        // Checked first, so a missing old password is reported even when the new fields are also
        // wrong.
        if (TextUtils.isEmpty(oldPas)) {
            ToastUtil.toast(R.string.person_hint_input_old_paw);
            return;
        }
        if (TextUtils.isEmpty(newPas) || TextUtils.isEmpty(repPas)) {
            ToastUtil.toast(R.string.person_hint_input_new_paw);
            return;
        }
        // The length must be 8 to 18 inclusive: "abc12345" (8 characters) can pass, "abc1234" (7)
        // cannot. StringUtil.isNumericLetter must also accept the text. Only the new password is
        // checked; the repeat is compared on the next test.
        if (newPas.length() < 8 || newPas.length() > 18 || !StringUtil.INSTANCE.isNumericLetter(newPas)) {
            ToastUtil.toast(R.string.person_err_psw_format);
            return;
        }
        // Reached only with a well-formed new password, so a mismatch here means only the repeat
        // field is different.
        if (!newPas.equals(repPas)) {
            ToastUtil.toast(R.string.person_new_paw_not_match);
            return;
        }
        // The model receives only the two hashes, never the typed text.
        mModel.modifyPassword(md5(oldPas), md5(newPas))
                .subscribeOn(Schedulers.io())
                .retry(3, new Predicate<Throwable>() {
                    @Override
                    public boolean test(Throwable e) {
                        return e instanceof ConnectException || e instanceof UnknownHostException;
                    }
                })
                .compose(BPUtil.applySchedulersWithNetHandle(mRootView.getActivity(), mRootView))
                .subscribe(new ErrorHandleSubscriber<ResultModifyPasswordBean>(mErrorHandler) {
                    @Override
                    public void onNext(ResultModifyPasswordBean result) {
                        ToastUtil.toast(R.string.person_change_success);
                        // The screen closes only on success; on failure it stays open with its
                        // fields as typed.
                        mRootView.killMyself();
                    }
                });
    }

    /**
     * Hashes the platform-default encoding of the text and lowercases the digest string. Callers
     * pass only values already checked as non-empty, so pwd is never null here.
     */
    private static String md5(String pwd) {
        return LibMD5Util.getMessageDigest(pwd.getBytes()).toLowerCase();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy; a request started afterwards would build its subscriber
        // with null.
        this.mErrorHandler = null;
    }
}
