/*
 * Abstract base holding an optional listener; subclasses call notifyListener to pass themselves to
 * it and implement dispatch.
 */
package app.ui;

public abstract class ListenerHolder2 {
    public HolderListener listener;

    public abstract void dispatch(Library library);

    public final void notifyListener() {
        HolderCallback listener = getListener();
        // When no listener is set, the notification is simply skipped.
        if (listener != null) {
            listener.onNotify(this);
        }
    }

    public HolderCallback getListener() {
        return this.listener;
    }

    public void setListener(HolderListener listener) {
        this.listener = listener;
    }
}
