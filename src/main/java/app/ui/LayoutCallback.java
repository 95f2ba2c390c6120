package app.ui;

/** Binds a plain content layout (index 14: the loading spinner) by running its listener once it shows. */
public final class LayoutCallback implements SuspendFunction2 {
    private final ClickListener listener;

    public LayoutCallback(int index, ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void invoke(DialogController controller, Object value) {
        if (listener != null) {
            listener.onClick(controller);
        }
    }
}
