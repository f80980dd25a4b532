/*
 * The presenter runs one request chain per call: the model's profile query runs on the io
 * scheduler, is retried on failure, and its result is handed to the view. Failures go through the
 * injected error handler, so that handler must be set before queryUserInfo is called; onDestroy
 * drops it.
 */
package cn.com.daltator.module_person.mvp.presenter;

import cn.com.daltator.lib_blueplus.utils.BPUtil;
import cn.com.daltator.module_person.mvp.contract.SlidingMenuContract;
import cn.com.daltator.module_person.mvp.model.entity.result.ResultQueryUserInfoBean;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Drawer profile: asks the server for the signed-in user's profile and hands it to the view.
 */
@FragmentScope
public class SlidingMenuPresenter extends BasePresenter<SlidingMenuContract.Model, SlidingMenuContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SlidingMenuPresenter(SlidingMenuContract.Model model, SlidingMenuContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the profile (the fragment calls it on start and on RefreshMenu).
     */
    public void queryUserInfo() {
        mModel.queryUserInfo()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(BPUtil.commonNetAndLifeHandler(mRootView.getContext(), mRootView))
                .subscribe(new ErrorHandleSubscriber<ResultQueryUserInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(ResultQueryUserInfoBean result) {
                        // A response without data leaves the menu as it was instead of clearing
                        // it.
                        if (result.data != null) {
                            mRootView.setMenuData(result.data);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
