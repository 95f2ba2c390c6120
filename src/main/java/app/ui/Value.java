package app.ui;

/** A value of the expression language: a number, a duration or another object. */
public final class Value {
    public final Object value;

    public Value(Object value) {
        this.value = value;
    }

    public Number getNumber() {
        return (Number) value;
    }
}
