package app.ui;

/** The type that ThrowingHandler registers. */
public interface HandlerTarget {
}
