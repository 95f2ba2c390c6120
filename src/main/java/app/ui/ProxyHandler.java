package app.ui;

/** A delegate with the shift it is wrapped with. */
public final class ProxyHandler implements DelegateMarker {
    public final long shift;
    public final Delegate delegate;

    public ProxyHandler(long shift, Delegate delegate) {
        this.shift = shift;
        this.delegate = delegate;
    }
}
