package app.ui;

/** The session a request is made in. */
public final class SessionState {
}
