/*
 * Wraps the Baidu LBS trace SDK in a lazily created singleton that starts and stops location
 * tracking. init must run first to build the client, set its intervals and attach mTraceListener.
 * start stores the listener, builds or updates the Trace, and asks the SDK to start the service.
 * The SDK's start callback then starts gathering, and gather success sets isTracking and notifies
 * the listener. stop acts only while isTracking is set, and every failure is looked up in the
 * errors table, passed to the listener and shown as a toast.
 */
package cn.com.daltator.oa.utils.manager;

import android.content.Context;
import android.text.TextUtils;

import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.oa.utils.ViewUtil;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;

import java.util.HashMap;
import java.util.Map;

public class TraceManager {

    private static TraceManager instance;
    /**
     * Fixed service id given to every Trace this manager builds.
     */
    private long serviceId = 143318;  //轨迹服务id
    /**
     * Changes only when initTrace gets a non-empty id, so it keeps the last non-empty value.
     */
    private String appId;

    private LBSTraceClient mTraceClient;
    private Trace mTrace;
    private OnFeedListener listener;
    /**
     * Changed only in onSuccess: true after gathering starts, false after gathering stops. Trace
     * start and stop results never change it.
     */
    private boolean isTracking = false;


    public static TraceManager getInstance() {
        if (instance == null) {
            instance = new TraceManager();
        }
        return instance;
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * All the wrappers below use mTraceClient without a null check, so init must be called before
     * start or stop.
     */
    public void init(Context context) {
        mTraceClient = new LBSTraceClient(context);
        //设置定位和打包周期
        int gatherInterval = 5;
        int packInterval = 30;
        // Gathers every 5 units and packs every 30, so about six gathered points go into each
        // upload pack.
        mTraceClient.setInterval(gatherInterval, packInterval);
        //设置回调
        mTraceClient.setOnTraceListener(mTraceListener);
    }

    /**
     * The Trace is built once and reused. An empty appId leaves the previous entity name in place.
     */
    private void initTrace(String appId) {
        //初始化轨迹服务
        if (mTrace == null) {
            mTrace = new Trace();
            // 设置服务id
            mTrace.setServiceId(serviceId);
            //设置是否需要对象存储
            mTrace.setNeedObjectStorage(false);
        }
        if (!TextUtils.isEmpty(appId)) {
            this.appId = appId;
            mTrace.setEntityName(appId);
        }
    }

    /**
     * 开启服务
     */
    public void startTrace() {
        // 开启轨迹服务
        mTraceClient.startTrace(mTrace, null);
    }

    /**
     * 开始采集
     */
    public void startGather() {
        // A null listener is passed, so the result comes only through mTraceListener's
        // onStartGatherCallback.
        mTraceClient.startGather(null);
    }

    /**
     * 停止采集
     */
    public void stopGather() {
        mTraceClient.stopGather(null);
    }

    /**
     * 停止服务
     */
    public void stopTrace() {
        // 停止轨迹服务
        mTraceClient.stopTrace(mTrace, null);
    }

    /**
     * 开始
     */
    public void start(String appId, OnFeedListener listener) {
        // Replaced on each start; failures from an earlier run are then reported to the new
        // listener.
        this.listener = listener;
        initTrace(appId);
        // The request is asynchronous; on success, onStartTraceCallback goes on to startGather.
        startTrace();
    }

    /**
     * 结束
     */
    public void stop() {
        // Does nothing unless a gather start has succeeded, so a stop made while start is still
        // pending, or after start failed, is ignored. A repeated stop after gathering has stopped
        // is ignored too.
        if (!isTracking || mTraceClient == null || mTrace == null)
            return;
        //停止服务
        stopGather();
        // Stopping the service is requested right away, without waiting for the stop-gather
        // callback.
        stopTrace();
    }

    /**
     * isStarted tells whether the reported step belonged to starting (true) or stopping (false).
     */
    public interface OnFeedListener {
        void onSuccess(int requestCode, boolean isStarted);

        void onFail(int requestCode, int errorCode, String error, boolean isStarted);
    }

    /*请求码*/
    private static final int REQUEST_CODE_START_TRACE = 1;
    /**
     * Tells the listener which step a result belongs to. A trace start is never reported as
     * success on its own; it shows up as the gather-start success, and a trace stop is reported
     * only when it fails.
     */
    private static final int REQUEST_CODE_START_GATHER = 2;
    private static final int REQUEST_CODE_STOP_GATHER = 3;
    private static final int REQUEST_CODE_STOP_TRACE = 4;
    /*服务返回码错误解释*/
    private static final Map<Integer, String> errors = new HashMap<Integer, String>() {
        {
            // Codes missing from this table give a null message, which reaches the listener as is
            // and appears in the toast as the text "null".
            put(0, "成功");
            put(1, "绑定服务器失败");

            // The 10000s are service-start errors, the 11000s service-stop, the 12000s
            // gather-start and the 13000s gather-stop, going by their messages.
            put(10000, "请求发送失败");
            put(10001, "服务开启失败");
            put(10002, "参数错误");
            put(10003, "网络连接失败");
            put(10004, "网络未开启");
            put(10005, "服务正在开启");
            put(10006, "服务已开启");
            put(10007, "服务正在停止");

            put(11000, "请求发送失败");
            put(11001, "服务停止失败");
            put(11002, "服务未开启");
            put(11003, "服务正在停止");
            put(11004, "服务停止成功，有缓存数据未上传");

            put(12000, "请求发送失败");
            put(12001, "采集开启失败");
            put(12002, "服务未开启");
            put(12003, "请采集已开启");

            put(13000, "请求发送失败");
            put(13001, "采集停止失败");
            put(13002, "服务未开启");
            put(13003, "采集已停止");
        }
    };

    /*轨迹服务回调监听*/
    private OnTraceListener mTraceListener = new OnTraceListener() {

        /**
         * 绑定服务回调接口
         *
         * @param errorNo 状态码
         * @param message 消息
         */
        @Override
        public void onBindServiceCallback(int errorNo, String message) {
            LogUtils.d("onBindServiceCallback=====>" + errorNo);
        }

        /**
         * 开启服务回调接口
         *
         * @param errorNo      状态码
         * @param errorMessage 消息
         */
        @Override
        public void onStartTraceCallback(int errorNo, String errorMessage) {
            LogUtils.d("onStartTraceCallback=====>" + errorNo);
            if (errorNo == 0) {
                // Gathering starts only after the service is confirmed started, which keeps the
                // start, then gather order the SDK needs.
                startGather();
            } else {
                // A failed service start is reported with isStarted true, and isTracking stays
                // unchanged.
                onFail(REQUEST_CODE_START_TRACE, errorNo, true);
            }
        }

        /**
         * 停止服务回调接口
         *
         * @param errorNo
         * @param errorMessage
         */
        @Override
        public void onStopTraceCallback(int errorNo, String errorMessage) {
            LogUtils.d("onStopTraceCallback=====>" + errorNo);
            // A successful service stop is silent; only stop-gather success clears isTracking.
            if (errorNo != 0) {
                onFail(REQUEST_CODE_STOP_TRACE, errorNo, false);
            }
        }

        /**
         * 开启采集回调接口
         *
         * @param errorNo
         * @param errorMessage
         */
        @Override
        public void onStartGatherCallback(int errorNo, String errorMessage) {
            LogUtils.d("onStartGatherCallback=====>" + errorNo);
            if (errorNo == 0) {
                // The only place isTracking becomes true.
                onSuccess(REQUEST_CODE_START_GATHER, true);
            } else {
                onFail(REQUEST_CODE_START_GATHER, errorNo, true);
            }
        }

        /**
         * 停止采集回调接口
         *
         * @param errorNo
         * @param errorMessage
         */
        @Override
        public void onStopGatherCallback(int errorNo, String errorMessage) {
            LogUtils.d("onStopGatherCallback=====>" + errorNo);
            if (errorNo == 0) {
                // Clears isTracking, so later stop calls do nothing.
                onSuccess(REQUEST_CODE_STOP_GATHER, false);
            } else {
                onFail(REQUEST_CODE_STOP_GATHER, errorNo, false);
            }
        }

        /**
         * 推送消息回调接口
         *
         * @param messageType 状态码
         * @param pushMessage 消息
         */
        @Override
        public void onPushCallback(byte messageType, PushMessage pushMessage) {
            LogUtils.d("onPushCallback=====>");
        }
    };

    private void onSuccess(int requestCode, boolean isStart) {
        // The flag is set before the listener runs, so a stop called from inside the callback sees
        // the new state.
        this.isTracking = isStart;
        if (listener != null) {
            listener.onSuccess(requestCode, isStart);
        }
    }

    private void onFail(int requestCode, int errorCode, boolean isStart) {
        if (listener != null) {
            listener.onFail(requestCode, errorCode, errors.get(errorCode), isStart);
        }
        // The toast is shown whether or not a listener is set.
        ViewUtil.toast("路径追踪：" + errors.get(errorCode));
    }
}
