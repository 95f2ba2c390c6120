package app.ui;

import android.view.View;

/**
 * Index 0 dispatches again the prompt of each bit it is handed (Scheduler); the others close their
 * prompt, marking its bit shown.
 */
public final class OnboardingCallback implements LongSink, View.OnClickListener {
    /** The bit of the prompt each index closes. */
    private static final long[] FLAGS = {0L, 1L, 1024L, 2048L, 8192L, 16384L, 8L, 32768L, 16L, 65536L,
            131072L, 524288L, 128L, 262144L, 32L, 1048576L, 64L, 0L, 0L, 256L, 512L, 4096L};

    public final OnboardingManager manager;
    public final int index;

    public OnboardingCallback(OnboardingManager manager, int index) {
        this.manager = manager;
        this.index = index;
    }

    @Override
    public void accept(long flag) {
        manager.dispatcher.show(manager.findPromptId(flag), manager);
    }

    @Override
    public void onClick(View view) {
        manager.setFlag(true, FLAGS[index]);
    }
}
