package app.ui;

/** Chip data: an action. */
public final class MessageChip {
    public final MessageEntry message;

    public MessageChip(MessageEntry message) {
        this.message = message;
    }
}
