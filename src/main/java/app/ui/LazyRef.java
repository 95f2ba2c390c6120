package app.ui;

/** Holds a delegate's value. */
public final class LazyRef {
    public final Object value;

    public LazyRef(Object value) {
        this.value = value;
    }
}
