package app.ui;

/** The notifications a popup shows. */
public interface NotificationSource {
}
