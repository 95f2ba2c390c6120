package app.ui;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface Marker {
    /** The marker that ends a list for good: once swapped in, it stays. */
    Marker sentinel = new Marker() {};
}
