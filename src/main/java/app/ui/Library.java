package app.ui;

/** What a ListenerHolder2 dispatches to. */
public class Library {
}
