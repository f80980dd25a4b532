package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/** Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), written from this app's callers. */
public interface ResponseErrorListener {
    ResponseErrorListener EMPTY = new ResponseErrorListener() {
        @Override
        public void handleResponseError(Context context, Throwable t) {
        }
    };

    void handleResponseError(Context context, Throwable t);
}
