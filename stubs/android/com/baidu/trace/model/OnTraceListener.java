/** Stand-in for Baidu trace / Yingyan (com.baidu.trace): plain, no tracking service. Written from this app's callers. */
package com.baidu.trace.model;

/**
 * Results of LBSTraceClient calls: a status (0 = success) and a message. onInitBOSCallback has a
 * default body because one of the app's listeners does not implement it.
 */
public interface OnTraceListener {

    void onBindServiceCallback(int status, String message);

    void onStartTraceCallback(int status, String message);

    void onStopTraceCallback(int status, String message);

    void onStartGatherCallback(int status, String message);

    void onStopGatherCallback(int status, String message);

    void onPushCallback(byte messageType, PushMessage pushMessage);

    default void onInitBOSCallback(int status, String message) {
    }
}
