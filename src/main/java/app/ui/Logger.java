package app.ui;

import java.util.Arrays;

/** Debug log of the app. */
public final class Logger {
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("app.ui");

    private Logger() {
    }

    /** An array is logged by its contents. */
    public static void log(Object message) {
        LOG.fine(message instanceof Object[] ? Arrays.deepToString((Object[]) message) : String.valueOf(message));
    }
}
