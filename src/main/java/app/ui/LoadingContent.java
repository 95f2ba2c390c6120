package app.ui;

/** The work of a loading dialog, run when its spinner shows; the loading dialogs give none. */
public final class LoadingContent implements ClickListener {
    public LoadingContent(int kind, int step, Object continuation) {
    }

    @Override
    public void onClick(DialogController controller) {
    }
}
