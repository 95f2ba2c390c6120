/*
 * Each incoming action or request goes unchanged to the one delegate's handle method.
 * createInstance builds a fresh adapter around a new collector rather than sharing this one's.
 */
package app.ui;

/**
 * Forwards events and requests to a wrapped {@link EventCollector}.
 */
public final class ForwardingAdapter implements EventSink,
        EventTarget, RequestTarget,
        EventReceiver, CookieHelper, DateFormatting, TextBuilder {

    public final EventCollector delegate;

    public ForwardingAdapter(EventCollector delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void dispatchEvent(HeaderAction action) {
        delegate.handle(action);
    }

    @Override
    public final EventCollector getDelegate() {
        return delegate;
    }

    @Override
    public final EventSink createInstance() {
        // The new adapter owns its own collector, so events sent to it never reach this adapter's
        // delegate.
        return new ForwardingAdapter(new EventCollector(1));
    }

    @Override
    public final void submit(ProxyRequest request) {
        delegate.handle(request);
    }

    @Override
    public final void postEvent(HeaderAction action) {
        delegate.handle(action);
    }
}
