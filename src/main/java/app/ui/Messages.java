package app.ui;

/** Builds the texts of error messages. */
public final class Messages {
    private Messages() {
    }

    /** The prefix followed by the number: (3, "at index ") gives "at index 3". */
    public static String format(int value, String prefix) {
        return prefix + value;
    }

    /** Appends the text and the closing character to the builder and returns its text. */
    public static String format(StringBuilder builder, String text, char end) {
        return builder.append(text).append(end).toString();
    }
}
