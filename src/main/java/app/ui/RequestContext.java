package app.ui;

/** Where a service request goes: the endpoint's path. */
public final class RequestContext {
    public final String path;

    public RequestContext(String path) {
        this.path = path;
    }
}
