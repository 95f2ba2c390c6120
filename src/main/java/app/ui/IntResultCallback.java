package app.ui;

/** Cancel callback (index 11): the dialog's result becomes the given number. */
public final class IntResultCallback implements SuspendFunction2 {
    private final int result;

    public IntResultCallback(int result, Object continuation, int index, boolean unused) {
        this.result = result;
    }

    @Override
    public void invoke(DialogController controller, Object value) {
        controller.result = result;
    }
}
