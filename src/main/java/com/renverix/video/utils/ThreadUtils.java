/*
 * Lazily creates one shared cached thread pool for the process; synchronized, so concurrent first
 * calls still get the same pool.
 */
package com.renverix.video.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    private static ExecutorService cachedPool;

    public static synchronized ExecutorService getCachedPool() {
        if (cachedPool == null) {
            cachedPool = Executors.newCachedThreadPool();
        }
        return cachedPool;
    }
}
