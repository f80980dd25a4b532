package com.jess.arms.mvp;

/** Stand-in for MVPArms (com.jess.arms), written from this app's callers. */
public interface IModel {
    void onDestroy();
}
