package app.ui;

/** The owner of a callback; TaskDispatcher does not keep it. */
public interface CallbackOwner {
}
