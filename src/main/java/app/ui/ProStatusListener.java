package app.ui;

/** Told when the pro status changes. */
public interface ProStatusListener {
    void onProStatusChanged(ProStatus status);
}
