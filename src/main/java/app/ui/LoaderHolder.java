package app.ui;

/** Loads loaders. */
public interface LoaderHolder {
    void load(Loader loader);
}
