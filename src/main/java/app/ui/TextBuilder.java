package app.ui;

/** A format builder's literal text and its hours, minutes and trimmed trailing directives. */
public interface TextBuilder extends EventReceiver, RequestTarget {
    /** Literal text, recorded in single quotes. */
    default void append(String text) {
        getDelegate().handle("'" + text + "'");
    }

    static void appendHours(TextBuilder builder) {
        builder.submit(new ProxyRequest("hours"));
    }

    static void appendMinutes(TextBuilder builder) {
        builder.submit(new ProxyRequest("minutes"));
    }

    static void trimTrailing(TextBuilder builder) {
        builder.submit(new ProxyRequest("trimTrailing"));
    }
}
