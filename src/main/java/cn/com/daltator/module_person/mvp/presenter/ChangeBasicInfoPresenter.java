/*
 * Drives the change-basic-info screen through two requests that share the view's verify button.
 * getVerifyCode checks the number, disables the button and asks the server for a code. Only a
 * successful answer starts countDown, which keeps the button disabled and shows the seconds left.
 * A refusal or an error enables the button again straight away. updateUserInfo checks the number
 * again, then sends office address, mobile, typed code and extension read from the view. On
 * success it posts RefreshMenu and closes the screen. checkPhone guards both requests and shows
 * its own toast on failure.
 */
package cn.com.daltator.module_person.mvp.presenter;

import android.text.TextUtils;

import cn.com.daltator.lib_blueplus.utils.BPUtil;
import cn.com.daltator.middleware.utils.StringUtil;
import cn.com.daltator.middleware.utils.ToastUtil;
import cn.com.daltator.module_person.R;
import cn.com.daltator.module_person.mvp.contract.ChangeBasicInfoContract;
import cn.com.daltator.module_person.mvp.model.entity.event.RefreshMenu;
import cn.com.daltator.module_person.mvp.model.entity.result.ResultSendVerifyCodeByOA;
import cn.com.daltator.module_person.mvp.model.entity.result.ResultUpdateUserInfoBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Change basic info: sends a verify code to the mobile number, then saves mobile, extension and
 * seat; on success the drawer is told to reload (RefreshMenu) and the screen closes.
 */
@ActivityScope
public class ChangeBasicInfoPresenter extends BasePresenter<ChangeBasicInfoContract.Model, ChangeBasicInfoContract.View> {

    /** Seconds before another code may be asked for. */
    private static final long VERIFY_WAIT = 120L;

    /**
     * Assigned after construction by ChangeBasicInfoPresenter_MembersInjector, and set to null
     * again in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ChangeBasicInfoPresenter(ChangeBasicInfoContract.Model model, ChangeBasicInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Invalid numbers stop here with a toast, before the button is touched or any request is made.
     */
    public void getVerifyCode(String empMobile) {
        if (!checkPhone(empMobile)) {
            return;
        }
        // Disabled before the request so repeated taps cannot send several codes while the first
        // request is pending.
        mRootView.disableVerify(true);
        // RetryWithDelay(3, 2) resubscribes after a failure, up to 3 times with 2 seconds between
        // tries. The second subscribeOn, with the main thread, makes the doOnSubscribe above it
        // run showLoading on the UI thread. The first subscribeOn still runs the request on the io
        // scheduler.
        mModel.sendVerifyCodeByOA(empMobile)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    // A refused request frees the button again (the countdown starts only on success).
                    if (result.responseCode != 0) mRootView.disableVerify(false);
                })
                .compose(BPUtil.commonNetAndLifeHandler(mRootView.getActivity(), mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .doOnError(throwable -> mRootView.disableVerify(false))
                .subscribe(new ErrorHandleSubscriber<ResultSendVerifyCodeByOA>(mErrorHandler) {
                    @Override
                    public void onNext(ResultSendVerifyCodeByOA result) {
                        // Reached only when the answer passes the composed handler. The success
                        // toast and the countdown therefore both depend on the server accepting
                        // the request.
                        ToastUtil.toast(R.string.person_send_valid_code_success);
                        countDown();
                    }
                });
    }

    /**
     * interval(0, 1 s) emits ticks 0, 1, 2 and so on. take(121) keeps ticks 0..120, and map turns
     * them into seconds left, 120..0. For example, tick 0 shows 120 and tick 120 shows 0, after
     * about 120 seconds. The chain is bound to the activity's DESTROY event. doFinally then
     * enables the button and restores the label, whether the count finished or was cut off by
     * destroy.
     */
    private void countDown() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(VERIFY_WAIT + 1)
                .map(tick -> VERIFY_WAIT - tick)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .doOnSubscribe(disposable -> mRootView.disableVerify(true))
                .doFinally(() -> {
                    // doFinally also runs when the countdown is disposed at destroy, when the view
                    // reference may already be gone.
                    if (mRootView == null) return;
                    mRootView.disableVerify(false);
                    mRootView.setVerifyMsg(mRootView.getActivity().getString(R.string.person_btn_verify_code_valid));
                })
                .subscribe(left -> mRootView.setVerifyMsg(mRootView.getActivity().getString(R.string.person_btn_verify_code_invalid, left)));
    }

    /**
     * Save button of the basic-info screen.
     */
    public void updateUserInfo() {
        // The mobile is read from the field at save time, not from the number the code was sent
        // to, so it is checked again here.
        String empMobile = mRootView.empMobile();
        if (!checkPhone(empMobile)) {
            return;
        }
        // The argument order is office address, mobile, verify code, extension, as the model
        // method takes them; the code is whatever the user typed.
        mModel.updateUserInfo(mRootView.officeAddress(), empMobile, mRootView.verifyCode(), mRootView.etx())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(BPUtil.applySchedulersWithNetHandle(mRootView.getActivity(), mRootView))
                .subscribe(new ErrorHandleSubscriber<ResultUpdateUserInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(ResultUpdateUserInfoBean result) {
                        ToastUtil.toast(R.string.person_change_success);
                        // Posted before the screen closes so the drawer subscriber reloads the
                        // profile it shows.
                        EventBus.getDefault().post(new RefreshMenu());
                        mRootView.killMyself();
                    }
                });
    }

    /**
     * A null or empty value gets the "enter phone" hint. A non-empty value that fails
     * StringUtil.isPhone gets the format error. Only a value that passes both checks returns true.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.toast(R.string.person_hint_phone);
            return false;
        }
        if (!StringUtil.INSTANCE.isPhone(phone)) {
            ToastUtil.toast(R.string.person_err_phone);
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy; subscribers created after this point would receive a null
        // handler.
        this.mErrorHandler = null;
    }
}
