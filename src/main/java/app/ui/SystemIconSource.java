package app.ui;

/** Icons as the system gives them. */
public final class SystemIconSource implements IconSource {
}
