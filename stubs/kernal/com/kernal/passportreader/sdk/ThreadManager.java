// Stand-in for the ID-card OCR SDK's ThreadManager (the SDK is not served): the pool its
// recognitions run on.
package com.kernal.passportreader.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManager {
    private static ExecutorService pool;

    public static synchronized ExecutorService getThreadPool() {
        if (pool == null) {
            pool = Executors.newCachedThreadPool();
        }
        return pool;
    }
}
