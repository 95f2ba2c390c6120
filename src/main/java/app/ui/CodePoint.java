package app.ui;

/** One Unicode code point of a text. */
public final class CodePoint {
    public final int value;

    public CodePoint(int value) {
        this.value = value;
    }
}
