package com.jess.arms.integration.cache;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for MVPArms (com.jess.arms), written from this app's callers. */
public class IntelligentCache<V> implements Cache<String, V> {
    public static final String KEY_KEEP = "Keep=";
    /**
     * Keys without Keep= are never evicted here, unlike MVPArms's LRU-limited part.
     */
    private final Map<String, V> mMap = new HashMap<>();

    public static String getKeyOfKeep(String key) {
        return KEY_KEEP + key;
    }

    @Override
    public synchronized V get(String key) {
        return mMap.get(key);
    }

    @Override
    public synchronized V put(String key, V value) {
        return mMap.put(key, value);
    }
}
