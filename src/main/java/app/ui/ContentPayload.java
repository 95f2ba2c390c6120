package app.ui;

/** A payload with its content. */
public final class ContentPayload {
    public final Object content;

    public ContentPayload(Object content) {
        this.content = content;
    }
}
