package app.ui;

/** Provides the offset that wrapped delegates are shifted back by. */
public interface Limits {
    long provide();
}
