/**
 * Stand-in for Baidu trace / Yingyan (com.baidu.trace): plain, no tracking service. Written from
 * this app's callers.
 *
 * startTrace / startGather / stopGather / stopTrace answer through the OnTraceListener, posted to
 * the main thread (Handler on the main Looper; under Robolectric idle the main looper), with status 0
 * and a message when the call fits the current state. Calls that do not fit get the codes the
 * app's own tables name: startTrace with no Trace or no service id (0) 10002, startTrace while started 10006,
 * stopTrace while not started 11002, startGather with the trace not started 12002, startGather
 * while gathering 12003, stopGather with the trace not started 13002, stopGather while not
 * gathering 13003. The state changes when the call is made. A non-null listener passed to a call
 * gets that call's answer instead of the one set with setOnTraceListener.
 */
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.model.OnTraceListener;

public class LBSTraceClient {

    private static final int START_TRACE = 1;
    private static final int STOP_TRACE = 2;
    private static final int START_GATHER = 3;
    private static final int STOP_GATHER = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTraceListener listener;
    private int gatherInterval;
    private int packInterval;
    private boolean traceStarted;
    private boolean gathering;

    public LBSTraceClient(Context context) {
    }

    /** Gather and pack intervals in seconds (kept; nothing is gathered). */
    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
    }

    public void setOnTraceListener(OnTraceListener listener) {
        this.listener = listener;
    }

    public void startTrace(Trace trace, OnTraceListener callListener) {
        int status;
        String message;
        synchronized (this) {
            if (trace == null || trace.serviceId <= 0) {
                status = 10002;
                message = "no trace or service id given";
            } else if (traceStarted) {
                status = 10006;
                message = "trace already started";
            } else {
                traceStarted = true;
                status = 0;
                message = "trace started for " + trace.entityName;
            }
        }
        post(START_TRACE, status, message, callListener);
    }

    public void stopTrace(Trace trace, OnTraceListener callListener) {
        int status;
        String message;
        synchronized (this) {
            if (!traceStarted) {
                status = 11002;
                message = "trace not started";
            } else {
                traceStarted = false;
                gathering = false;
                status = 0;
                message = "trace stopped";
            }
        }
        post(STOP_TRACE, status, message, callListener);
    }

    public void startGather(OnTraceListener callListener) {
        int status;
        String message;
        synchronized (this) {
            if (!traceStarted) {
                status = 12002;
                message = "trace not started";
            } else if (gathering) {
                status = 12003;
                message = "gather already started";
            } else {
                gathering = true;
                status = 0;
                message = "gather started";
            }
        }
        post(START_GATHER, status, message, callListener);
    }

    public void stopGather(OnTraceListener callListener) {
        int status;
        String message;
        synchronized (this) {
            if (!traceStarted) {
                status = 13002;
                message = "trace not started";
            } else if (!gathering) {
                status = 13003;
                message = "gather already stopped";
            } else {
                gathering = false;
                status = 0;
                message = "gather stopped";
            }
        }
        post(STOP_GATHER, status, message, callListener);
    }

    private void post(final int what, final int status, final String message,
                      OnTraceListener callListener) {
        final OnTraceListener target = callListener != null ? callListener : listener;
        if (target == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                switch (what) {
                    case START_TRACE:
                        target.onStartTraceCallback(status, message);
                        break;
                    case STOP_TRACE:
                        target.onStopTraceCallback(status, message);
                        break;
                    case START_GATHER:
                        target.onStartGatherCallback(status, message);
                        break;
                    default:
                        target.onStopGatherCallback(status, message);
                        break;
                }
            }
        });
    }
}
