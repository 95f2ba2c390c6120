package app.ui;

import kotlinx.coroutines.channels.SendChannel;

/** Tells the channel's reader that something changed. */
public final class UpdateNotifier {
    public final SendChannel<Object> channel;

    public UpdateNotifier(SendChannel<Object> channel) {
        this.channel = channel;
    }
}
