package app.ui;

import androidx.media3.exoplayer.ExoPlaybackException;

/** Hears a player's errors and the end of each round of its events. */
public interface PlayerListener {
    void onPlayerError(ExoPlaybackException error);

    void onEventsFinished();
}
