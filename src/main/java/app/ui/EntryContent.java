package app.ui;

/** A notification's collapsed content: title, text (never null), sub text and summary. */
public final class EntryContent {
    public final CharSequence title;
    public final CharSequence text;
    public final String subText;
    public final SummaryText summary;

    public EntryContent(CharSequence title, CharSequence text, String subText, SummaryText summary) {
        this.title = title;
        this.text = text == null ? "" : text;
        this.subText = subText;
        this.summary = summary;
    }
}
