package app.ui;

/** What a summary row says of its group, such as "3 notifications". */
public final class SummaryData {
    public final CharSequence summaryText;

    public SummaryData(CharSequence summaryText) {
        this.summaryText = summaryText;
    }
}
