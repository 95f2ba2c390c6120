package app.ui;

/** Debug log of the app. */
public final class Logger {
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("app.ui");

    private Logger() {
    }

    public static void log(Object message) {
        LOG.fine(String.valueOf(message));
    }
}
