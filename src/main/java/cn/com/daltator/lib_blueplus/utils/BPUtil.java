/*
 * Builds RxJava transformers for observables of ResultBase responses. The full pipeline subscribes
 * on the io scheduler, shows the view's loading indicator on subscribe and hides it when the
 * stream ends. In between, it moves emissions to the main thread and passes only responses with
 * code 0; any other response is reported and dropped. The stream then ends when the bound Activity
 * is destroyed or the Fragment's view is destroyed. Reporting shows a token-expired dialog for
 * three codes, and otherwise a toast taken from the constant map or from the server message.
 */
package cn.com.daltator.lib_blueplus.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.com.daltator.lib_blueplus.BPConstants;
import cn.com.daltator.middleware.http.ResultBase;
import cn.com.daltator.middleware.utils.ToastUtil;

import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class BPUtil {
    /**
     * 统一： 工作流统一处理网络请求配置问题，包括loading框，网络异常等
     */
    public static <T extends ResultBase>ObservableTransformer<T, T>
    applySchedulersWithNetHandle(Context context, IView iView) {
        // Placed below subscribeOn, doOnSubscribe runs on the thread that calls subscribe rather
        // than on io; doFinally fires on complete, error or dispose, so loading is hidden even
        // when the lifecycle binding ends the stream.
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> iView.showLoading())
                .compose(commonNetAndLifeHandler(context, iView))
                .doFinally(iView::hideLoading);
    }

    /**
     * 生命周期统一处理，页面destroy之后，停止请求，也停止响应
     */
    public static <T> LifecycleTransformer<T> bindDestroyUntilEvent(@NonNull IView iView) {
        // Activities end the stream at DESTROY and fragments at DESTROY_VIEW; a view that
        // implements neither type throws, so every IView passed to these transformers must be one
        // of the two.
        Preconditions.checkNotNull(iView, "view == null");
        if (iView instanceof ActivityLifecycleable)
            return RxLifecycleUtils.bindUntilEvent(iView, ActivityEvent.DESTROY);
        else if (iView instanceof FragmentLifecycleable)
            return RxLifecycleUtils.bindUntilEvent(iView, FragmentEvent.DESTROY_VIEW);
        else
            throw new IllegalArgumentException("Lifecycleable not match");
    }

    public static <T extends ResultBase>ObservableTransformer<T, T>
    commonNetAndLifeHandler(Context context, IView iView) {
        // Applies the error filter first and the lifecycle binding after it, both built from the
        // same view, which must therefore be lifecycleable.
        return observable -> observable.compose(commonNetHandler(context, iView))
                .compose(bindDestroyUntilEvent(iView));
    }

    /**
     * 统一处理接口错误情况
     */
    private static <T extends ResultBase> ObservableTransformer<T, T>
    commonNetHandler(Context context, IView iView) {
        // observeOn comes before the filter so that the dialogs and toasts raised for failed
        // responses run on the main thread.
        return observable -> observable.observeOn(AndroidSchedulers.mainThread())
                .filter(base -> {
                    // Only code 0 reaches subscribers; any other code is reported and swallowed,
                    // with no onError, so for example 1102 opens the token dialog and emits
                    // nothing.
                    if (base.responseCode == 0) return true;
                    commonHandleErrorResponse(base, context, iView);
                    return false;
                });
    }

    /**
     * 统一处理接口报错
     *
     * @param result: 返回错误码返回的bean
     */
    public static void commonHandleErrorResponse(ResultBase result, Context context, IView iView) {
        LogUtils.warnInfo("TAG_HTTP_RESPONSE_NOT_SUCCESS", result.responseMsg);
        // The codes 1102, 1103 and 2303 all lead to the token-expired dialog, and every other code
        // goes to the toast branch.
        if (1102 == result.responseCode || 1103 == result.responseCode || 2303 == result.responseCode) {
            DialogUtil.instance.showTokenExpireDialog(context, iView);
        } else {
            // When the map has no text for the code, or only empty text, the server's responseMsg
            // is toasted as is.
            String msg = BPConstants.ERROR_MAP.get(result.responseCode);
            if (TextUtils.isEmpty(msg))
                ToastUtil.toast(result.responseMsg);
            else ToastUtil.toast(msg);
        }
        // Hides loading in every branch, which also covers callers that use this method or
        // commonNetAndLifeHandler without the doFinally in applySchedulersWithNetHandle.
        iView.hideLoading();
    }
}
