package app.ui;

/** The config of a PlaybackSource's media, shown by its timelines' windows. */
public class TrackConfig {
}
