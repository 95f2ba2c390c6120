package app.ui;

/** Takes a format builder's header directives. */
public interface EventTarget {
    void dispatchEvent(HeaderAction action);
}
