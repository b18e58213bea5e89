/*
 * Runs background tasks on one shared cached thread pool, which reuses idle threads and creates
 * new ones with no upper bound.
 */
package com.xl.basic.coreutils.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared pool for background work. */
public final class XLThreadPool {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private XLThreadPool() {
    }

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
