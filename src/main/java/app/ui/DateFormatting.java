package app.ui;

/** The date, time and offset directives of a format builder. */
public interface DateFormatting {
    void postEvent(HeaderAction action);

    static void appendDate(DateFormatting builder) {
        builder.postEvent(new HeaderAction("date"));
    }

    static void appendTime(DateFormatting builder) {
        builder.postEvent(new HeaderAction("time"));
    }

    static void appendOffset(DateFormatting builder) {
        builder.postEvent(new HeaderAction("offset"));
    }
}
