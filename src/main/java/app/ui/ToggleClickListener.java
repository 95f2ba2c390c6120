package app.ui;

/**
 * The enable/disable dialog's buttons: index 0 chooses "enabled", 1 and 2 "disabled". The choice
 * becomes the result; confirmCallback runs only when it differs from the current value, then the
 * listener runs.
 */
public final class ToggleClickListener implements ClickListener {
    private final boolean value;
    private final ClickListener listener;
    private final SuspendFunction2 confirmCallback;
    private final int index;

    public ToggleClickListener(boolean value, ClickListener listener, SuspendFunction2 confirmCallback, Object continuation, int index) {
        this.value = value;
        this.listener = listener;
        this.confirmCallback = confirmCallback;
        this.index = index;
    }

    @Override
    public void onClick(DialogController controller) {
        boolean enable = index == 0;
        controller.result = enable;
        if (enable != value && confirmCallback != null) {
            confirmCallback.invoke(controller, enable);
        }
        if (listener != null) {
            listener.onClick(controller);
        }
    }
}
