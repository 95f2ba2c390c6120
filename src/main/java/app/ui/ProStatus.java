package app.ui;

/** Whether the user has pro. */
public final class ProStatus {
    public final boolean isPro;

    public ProStatus(boolean isPro) {
        this.isPro = isPro;
    }
}
