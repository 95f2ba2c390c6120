package app.ui;

/** The summary line of a notification (android.summaryText), or null text for none. */
public final class SummaryText {
    private final CharSequence text;

    public SummaryText(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }
}
