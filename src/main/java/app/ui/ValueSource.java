package app.ui;

/** The source of a theme's values. */
public final class ValueSource {
    public final Object value;

    public ValueSource(Object value) {
        this.value = value;
    }
}
