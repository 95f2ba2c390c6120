// Stand-in for Firebase's ExecutorsRegistrar (com.google.firebase:firebase-common, an AAR no
// registry here serves): three shared scheduled executors, each made on first use.
package com.google.firebase.concurrent;

import app.ui.LazyValue;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    public static final LazyValue Kj2k1AqaZsaVCT = new LazyValue(() -> scheduler("background"));
    public static final LazyValue OrjkR6Bb7YceHsobancxQUYOTjYSo = new LazyValue(() -> scheduler("lite"));
    public static final LazyValue SJiFQ7HDN1InfkB1Erx8z20l = new LazyValue(() -> scheduler("blocking"));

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
