package app.ui;

/** A value made when it is asked for. */
public interface ValueSupplier {
    Object get();
}
