package app.ui;

/** Holds a filter that GuardedWriter hands on to its Sink. */
public final class FilterHolder {
    private final Object filter;

    public FilterHolder(Object filter) {
        this.filter = filter;
    }

    public Object get() {
        return filter;
    }
}
