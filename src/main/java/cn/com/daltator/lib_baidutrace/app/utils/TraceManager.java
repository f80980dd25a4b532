/*
 * A single-instance wrapper around the Baidu trace SDK that starts and stops track recording for
 * one entity and reports the results to a caller. init must run first. start builds the Trace and
 * requests the service, and a successful start callback chains into startGather. Every outcome
 * arrives asynchronously through mTraceListener, which turns it into onSuccess or onFail.
 * isTracking, set by the gather callbacks, decides whether stop does anything.
 */
package cn.com.daltator.lib_baidutrace.app.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.com.daltator.middleware.utils.ToastUtil;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public enum TraceManager {
    instance;

    private static final String TAG = "TraceManager";

    /**
     * A code not in this map gives null, which reaches the listener as errorMsg and shows as
     * "null" in the toast.
     */
    private static final Map<Integer, String> errors = new HashMap<Integer, String>() {
        {
            /////////////////绑定服务/////////////////
            put(0, "成功");
            put(1, "绑定服务器失败");
            //////////////开启轨迹服务/////////////////
            put(10000, "请求发送失败");
            put(10001, "服务开启失败");
            put(10002, "参数错误");
            put(10003, "网络连接失败");
            put(10004, "网络未开启");
            put(10005, "服务正在开启");
            put(10006, "服务已开启");
            put(10007, "服务正在停止");
            //////////////关闭轨迹服务/////////////////
            put(11000, "请求发送失败");
            put(11001, "服务停止失败");
            put(11002, "服务未开启");
            put(11003, "服务正在停止");
            put(11004, "服务停止成功，有缓存数据未上传");
            //////////////开始采集/////////////////
            put(12000, "请求发送失败");
            put(12001, "采集开启失败");
            put(12002, "服务未开启");
            put(12003, "请采集已开启");
            //////////////关闭采集/////////////////
            put(13000, "请求发送失败");
            put(13001, "采集停止失败");
            put(13002, "服务未开启");
            put(13003, "采集已停止");
        }
    };

    public long getServiceId() {
        return serviceId;
    }

    /**
     * These are the type values passed to OnFeedListener. Success is only ever reported for the
     * two gather steps.
     */
    private static final int REQUEST_CODE_START_TRACE = 1;
    private static final int REQUEST_CODE_START_GATHER = 2;
    private static final int REQUEST_CODE_STOP_GATHER = 3;
    private static final int REQUEST_CODE_STOP_TRACE = 4;

    // 百度鹰眼轨迹服务 ID
    private long serviceId = 143318L;

    private String appId;

    /**
     * Becomes true only after a successful start-gather callback and false after a successful
     * stop-gather callback. stop() returns early while it is false.
     */
    private boolean isTracking = false;

    private LBSTraceClient mTraceClient;
    private Trace mTrace;

    private OnFeedListener listener;

    private OnTraceListener mTraceListener = new OnTraceListener() {
        @Override
        public void onBindServiceCallback(int errorNo, String message) {
            Timber.tag(TAG).d("onBindServiceCallback=====>" + errorNo);
        }

        @Override
        public void onStartTraceCallback(int errorNo, String message) {
            Timber.tag(TAG).d("onStartTraceCallback=====>" + errorNo);
            // Gathering starts only once the service is up, so start() succeeds in two
            // asynchronous steps: first the trace, then the gather.
            if (errorNo == 0) {
                startGather();
            } else {
                onFail(REQUEST_CODE_START_TRACE, errorNo, true);
            }
        }

        @Override
        public void onStopTraceCallback(int errorNo, String message) {
            Timber.tag(TAG).d("onStopTraceCallback=====>" + errorNo);
            // A successful service stop is not passed on; only a failure reaches the listener.
            if (errorNo != 0) {
                onFail(REQUEST_CODE_STOP_TRACE, errorNo, false);
            }
        }

        @Override
        public void onStartGatherCallback(int errorNo, String message) {
            Timber.tag(TAG).d("onStartGatherCallback=====>" + errorNo);
            if (errorNo == 0) {
                onSuccess(REQUEST_CODE_START_GATHER, true);
            } else {
                onFail(REQUEST_CODE_START_GATHER, errorNo, true);
            }
        }

        @Override
        public void onStopGatherCallback(int errorNo, String message) {
            Timber.tag(TAG).d("onStopGatherCallback=====>" + errorNo);
            if (errorNo == 0) {
                onSuccess(REQUEST_CODE_STOP_GATHER, false);
            } else {
                onFail(REQUEST_CODE_STOP_GATHER, errorNo, false);
            }
        }

        @Override
        public void onPushCallback(byte messageType, PushMessage pushMessage) {
            Timber.tag(TAG).d("onPushCallback=====>");
        }

        @Override
        public void onInitBOSCallback(int errorNo, String message) {

        }
    };

    public String getAppId() {
        return appId;
    }

    /**
     * Must run before start: startTrace and the gather methods use mTraceClient without a null
     * check, and registering mTraceListener here is what chains a trace start into gathering.
     */
    public void init(Context context) {
        mTraceClient = new LBSTraceClient(context);
        mTraceClient.setInterval(5, 30);
        mTraceClient.setOnTraceListener(mTraceListener);
    }

    /**
     * The Trace is built once and reused, so serviceId is fixed on the first call. A non-empty
     * appId renames the entity each time, while an empty or null one keeps the previous name.
     */
    private void initTrace(String appId) {
        if (mTrace == null) {
            mTrace = new Trace();
            mTrace.setServiceId(serviceId);
            mTrace.setNeedObjectStorage(false);
        }

        if (!TextUtils.isEmpty(appId)) {
            this.appId = appId;
            mTrace.setEntityName(appId);
        }
    }

    public void startTrace() {
        mTraceClient.startTrace(mTrace, null);
    }

    public void startGather() {
        mTraceClient.startGather(null);
    }

    public void stopGather() {
        mTraceClient.stopGather(null);
    }

    public void stopTrace() {
        mTraceClient.stopTrace(mTrace, null);
    }

    /**
     * Each call replaces the listener, so pending results from an earlier start are reported to
     * the newest listener.
     */
    public void start(String appId, OnFeedListener listener) {
        this.listener = listener;

        initTrace(appId);
        startTrace();
    }

    public void stop() {
        if (!isTracking) {
            return;
        }

        // Sends both stop requests back to back. isTracking clears only when onStopGatherCallback
        // reports 0.
        if (mTraceClient != null && mTrace != null) {
            stopGather();
            stopTrace();
        }

    }

    /**
     * isStart is also the new tracking state: true after gathering starts and false after it
     * stops.
     */
    private void onSuccess(int type, boolean isStart) {
        isTracking = isStart;
        if (listener != null) {
            listener.onSuccess(type, isStart);
        }
    }

    /**
     * The toast appears whether or not a listener is set. isTracking stays as it was.
     */
    private void onFail(int type, int code, boolean isStart) {
        if (listener != null) {
            listener.onFail(type, code, errors.get(code), isStart);
        }
        ToastUtil.toast("路径追踪："+errors.get(code));
    }

    public interface OnFeedListener {
        void onSuccess(int type, boolean isStart);

        void onFail(int type, int code, String errorMsg, boolean isStart);
    }

}
