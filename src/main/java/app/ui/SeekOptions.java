package app.ui;

/** How a seek may be adjusted. */
public interface SeekOptions {
}
