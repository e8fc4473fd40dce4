// Stand-in for a Flurry SDK internal: a named serial executor (one daemon thread, started on first use) that runs
// submitted work in order. analytics/NamedExecutor.java extends it.
package com.flurry.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class n {
    public final String name;
    private ExecutorService executor;
    private final boolean daemon;

    public n(String name, ExecutorService executor, boolean daemon) {
        this.name = name;
        this.executor = executor;
        this.daemon = daemon;
    }

    private synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(daemon);
                return thread;
            });
        }
        return executor;
    }

    public Future<Void> e(Runnable runnable) {
        return executor().submit(runnable, null);
    }

    public void f(Runnable runnable) {
        executor().execute(runnable);
    }
}
