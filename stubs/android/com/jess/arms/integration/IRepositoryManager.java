package com.jess.arms.integration;

import android.support.annotation.NonNull;

/** Stand-in for MVPArms (com.jess.arms), written from this app's callers. */
public interface IRepositoryManager {
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
