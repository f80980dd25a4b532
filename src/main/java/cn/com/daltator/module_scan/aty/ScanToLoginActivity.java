/*
 * Sends the scanned code to the portal scan service instead of returning it, then acts on the
 * reply. An HTTP reply opens a web page with the login token appended, a TEXT reply is shown as a
 * toast, and every reply or failure path finishes the screen. The IView methods map loading and
 * messages onto the base wait dialog and the toast helper, and the lifecycle subject is handed out
 * for lifecycle-bound streams.
 */
package cn.com.daltator.module_scan.aty;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.daltator.lib_blueplus.ClientStateManager;
import cn.com.daltator.lib_blueplus.utils.BPUtil;
import cn.com.daltator.lib_blueplus.utils.WebViewUtil;
import cn.com.daltator.middleware.utils.ToastUtil;
import cn.com.daltator.module_person.mvp.model.entity.request.RequestPortalScan;
import cn.com.daltator.module_scan.mvp.model.api.entity.result.ResultPortalScan;
import cn.com.daltator.module_scan.mvp.model.api.entity.result.ResultScanService;
import cn.com.daltator.module_scan.mvp.model.api.service.PortalScanService;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 扫码登录Activity
 */
@Route(path = "/scan/ScanToLoginActivity")
public class ScanToLoginActivity extends ScanActivity implements IView,ActivityLifecycleable{

    /**
     * Handed out through provideLifecycleSubject for lifecycle-bound streams such as the one built
     * in onResult.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    protected void onResult(String result, String type, Bitmap barcode) {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        try {
            // The wait dialog appears when the request is subscribed, and doFinally hides it on
            // success, error or disposal.
            appComponent.repositoryManager().obtainRetrofitService(PortalScanService.class)
                    .portalScan(new RequestPortalScan(result))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> showWaitDialog())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::hideWaitDialog)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(scan -> {
                        // Only responseCode 0 continues. Any other code goes through the shared
                        // error handler and closes the screen, so onNext never sees a failed
                        // response.
                        if (scan.responseCode == 0) {
                            return true;
                        }
                        BPUtil.commonHandleErrorResponse(scan,this,this);
                        finish();
                        return false;
                    })
                    .compose(BPUtil.bindDestroyUntilEvent(this))
                    .subscribe(new ErrorHandleSubscriber<ResultPortalScan>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(ResultPortalScan resultPortalScan) {
                            Gson gson = new Gson();
                            // The result field holds JSON whose shape depends on type, so it is
                            // parsed with the matching ResultScanService class.
                            if ("HTTP".equals(resultPortalScan.type)){
                                String url = gson.fromJson(resultPortalScan.result, ResultScanService.Http.class).getUrl();
                                String token = ClientStateManager.getLoginToken();
                                if (!TextUtils.isEmpty(url)){
                                    if (!TextUtils.isEmpty(token)){
                                        // Appends the token as a query parameter: "a/b" becomes
                                        // "a/b?token=T" and "a/b?x=1" becomes "a/b?x=1&token=T".
                                        // With no token the url is opened unchanged, and an empty
                                        // url opens nothing.
                                        if (url.contains("?")){
                                            url+= "&token=" + token;
                                        }else {
                                            url+= "?token=" + token;
                                        }
                                    }
                                    WebViewUtil.toUrl(ScanToLoginActivity.this, url, "");
                                }
                                finish();
                            } else if ("TEXT".equals(resultPortalScan.type)){
                                ToastUtil.toast(gson.fromJson(resultPortalScan.result , ResultScanService.Text.class).getText());
                                finish();
                            }else
                                finish();
                        }

                        @Override
                        public void onError(Throwable t) {
                            // The error handler reports the failure first, then the screen closes.
                            super.onError(t);
                            finish();
                        }
                    });
        } catch (Throwable throwable) {
            // A failure while building the request, before any subscription, also just closes the
            // screen.
            finish();
        }
    }

    /**
     * The loading and message callbacks reuse the base wait dialog and the toast helper.
     */
    @Override
    public void showLoading() {
        showWaitDialog();
    }

    @Override
    public void hideLoading() {
        hideWaitDialog();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.toast(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @NonNull
    @Override
    public Subject<ActivityEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }
}
