package app.ui;

/** The screen that shows a notification's conversation rows. */
public interface ReplyHost {
}
