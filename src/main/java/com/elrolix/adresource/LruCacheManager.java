/*
 * Keeps a process-wide in-memory LRU map from string keys to JSON strings.
 */
package com.elrolix.adresource;

import android.util.LruCache;

/**
 * lruCache 缓存工具类
 */
public enum LruCacheManager {
    INSTANCE;
    /**
     * LruCache counts each entry as 1 by default, so the cap is an entry count: a 256 MB heap
     * gives 262144 / 8 = 32768 entries.
     */
    public LruCache<String, String> lruCache = new LruCache<String, String>((int) Runtime.getRuntime().maxMemory() / 1024 / 8);

    public void addJsonLruCache(String key, String json) {
        lruCache.put(key, json);
    }

    public String getJsonLruCache(String key) {
        return lruCache.get(key);
    }

}
