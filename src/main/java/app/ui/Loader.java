package app.ui;

/** Something a LoaderHolder loads. */
public interface Loader {
}
