package app.ui;

/** Told when a ListenerHolder2 notifies. */
public interface HolderCallback {
    void onNotify(ListenerHolder2 holder);
}
