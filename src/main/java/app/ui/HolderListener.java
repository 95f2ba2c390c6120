package app.ui;

/** The listener a ListenerHolder2 keeps. */
public interface HolderListener extends HolderCallback {
}
