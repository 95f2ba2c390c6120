package app.ui;

/** Starts an operation for an input, with options. */
public abstract class Launcher {
    public abstract void dispatch(Object input, LaunchOptions options);
}
