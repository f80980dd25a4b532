/*
 * Loads the tab badge counts for the main screen. getToDoNum asks the model for the counts off the
 * main thread, retries on failure and hands the result to the view on the main thread. The
 * RxErrorHandler field is set after construction and is what the subscriber uses for errors, so
 * getToDoNum should run only once injection has finished.
 */
package cn.com.daltator.oa.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import cn.com.daltator.lib_blueplus.utils.BPUtil;
import cn.com.daltator.oa.mvp.contract.OAMainContract;
import cn.com.daltator.oa.mvp.model.entity.result.ResultGetToDoNumBean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Main screen: the badge counts of the tabs.
 */
@ActivityScope
public class OAMainPresenter extends BasePresenter<OAMainContract.Model, OAMainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public OAMainPresenter(OAMainContract.Model model, OAMainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The request runs on the io scheduler and is retried up to 3 times, 2 seconds apart, per
     * RetryWithDelay. Its result is moved to the main thread before commonNetAndLifeHandler is
     * applied, which ties the stream to the view's activity.
     */
    public void getToDoNum() {
        mModel.getToDoNum()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(BPUtil.commonNetAndLifeHandler(mRootView.getActivity(), mRootView))
                .subscribe(new ErrorHandleSubscriber<ResultGetToDoNumBean>(mErrorHandler) {
                    @Override
                    public void onNext(ResultGetToDoNumBean result) {
                        // result.data is passed on without a check, so the view receives null when
                        // the response carries no data.
                        mRootView.setBadge(result.data);
                    }
                });
    }
}
