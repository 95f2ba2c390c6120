package app.ui;

/** Told when a period has prepared. */
public interface PrepareCallback {
    void onPrepared(ResourceScheduler period);
}
