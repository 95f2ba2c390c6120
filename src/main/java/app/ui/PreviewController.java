package app.ui;

/** Owns the current preview session, if any. */
public final class PreviewController {
    public PreviewSession session;

    public PreviewController(PreviewSession session) {
        this.session = session;
    }
}
