package app.ui;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Reports errors that the app survives: they are logged, never thrown. */
public final class ErrorReporter {
    private static final Logger LOG = Logger.getLogger("app.ui");

    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        LOG.log(Level.WARNING, String.valueOf(error.getMessage()), error);
    }

    public static void log(String message) {
        LOG.warning(message);
    }
}
