package com.jess.arms.integration.cache;

import android.support.annotation.Nullable;

/** Stand-in for MVPArms (com.jess.arms), written from this app's callers. */
public interface Cache<K, V> {
    @Nullable
    V get(K key);

    @Nullable
    V put(K key, V value);
}
