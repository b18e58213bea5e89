/*
 * Builds an OkHttp Dispatcher on its own cached thread pool, so the threads that run a client's
 * async calls can be told apart by name.
 */
package com.solvevio.network.okhttp;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Dispatcher;

/** OkHttp dispatchers whose threads carry the given name. */
public final class DispatcherFactory {
    private DispatcherFactory() {
    }

    public static Dispatcher factory(String name) {
        AtomicInteger count = new AtomicInteger();
        // No core threads and an unbounded maximum on a SynchronousQueue: each call goes to an
        // idle thread or to a new one, and idle threads end after 60 seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                new SynchronousQueue<>(), runnable -> {
                    // Threads are numbered from 1 per dispatcher (name-1, name-2, ...), and as
                    // daemons they do not keep the process alive.
                    Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                });
        return new Dispatcher(executor);
    }
}
