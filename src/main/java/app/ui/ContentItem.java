package app.ui;

/** An item that may have content. */
public class ContentItem {
    public boolean hasContent;
}
