package app.ui;

/** Takes a format builder's requested directives. */
public interface RequestTarget {
    void submit(ProxyRequest request);
}
