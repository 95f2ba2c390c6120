package app.ui;

/** Where the launcher's apps come from. */
public interface AppSource {
}
