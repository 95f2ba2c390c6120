package app.ui;

/** A user property's value as it is sent to the measurement service. */
public final class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
