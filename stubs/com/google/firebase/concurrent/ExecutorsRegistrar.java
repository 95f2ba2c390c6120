// Stand-in for Firebase's ExecutorsRegistrar (com.google.firebase:firebase-common, an AAR no
// registry here serves): three shared scheduled executors, each made on first use.
package com.google.firebase.concurrent;

import app.ui.LazyValue;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    public static final LazyValue BG_EXECUTOR = new LazyValue(() -> scheduler("background"));
    public static final LazyValue LITE_EXECUTOR = new LazyValue(() -> scheduler("lite"));
    public static final LazyValue BLOCKING_EXECUTOR = new LazyValue(() -> scheduler("blocking"));

    private ExecutorsRegistrar() {
    }

    private static ScheduledExecutorService scheduler(String name) {
        return Executors.newScheduledThreadPool(1, task -> {
            Thread thread = new Thread(task, "firebase-" + name);
            thread.setDaemon(true);
            return thread;
        });
    }
}
