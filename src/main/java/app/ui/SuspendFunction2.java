package app.ui;

/**
 * A dialog callback: content binding (value = the inflated content view), cancel and dismiss
 * (value = the dialog's result).
 */
public interface SuspendFunction2 {
    void invoke(DialogController controller, Object value);
}
