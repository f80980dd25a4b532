/*
 * The presenter turns a logout request into one network call and, once a result arrives, tears
 * down the session from the view's activity. Its two injected fields are set after construction
 * and cleared in onDestroy, so logout only works between injection and destruction.
 */
package cn.com.daltator.module_person.mvp.presenter;

import android.app.Activity;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.lib_blueplus.utils.BPUtil;
import cn.com.daltator.middleware.http.ResultBase;
import cn.com.daltator.middleware.utils.Utils;
import cn.com.daltator.module_person.mvp.contract.SettingContract;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Settings: logout tells the server, drops the stored login, closes the other screens and opens login.
 */
@ActivityScope
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;

    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView) {
        super(model, rootView);
    }

    public void logout() {
        // RetryWithDelay(3, 2) resubscribes up to three more times, two seconds apart, before an
        // error reaches the ErrorHandleSubscriber.
        mModel.logout()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .compose(BPUtil.applySchedulersWithNetHandle(mRootView.getActivity(), mRootView))
                .subscribe(new ErrorHandleSubscriber<ResultBase>(mErrorHandler) {
                    @Override
                    public void onNext(ResultBase result) {
                        // The activity is taken before killAll so its class can be spared from the
                        // close and still serve as the navigation context. killMyself runs last so
                        // that context stays alive until the login screen has been launched.
                        Activity activity = mRootView.getActivity();
                        ClientStateManager.clearData();
                        mAppManager.killAll(activity.getClass());
                        Utils.navigation(activity, "/person/LoginActivity");
                        mRootView.killMyself();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these references lets them go with the screen; logout must not be called after
        // this point.
        this.mErrorHandler = null;
        this.mAppManager = null;
    }
}
