package app.ui;

/** Commands to the UI. */
public enum UiCommand {
    SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT
}
