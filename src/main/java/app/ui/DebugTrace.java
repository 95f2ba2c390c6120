package app.ui;

/** Debug builds: logs where the caller is. */
public final class DebugTrace {
    private DebugTrace() {
    }

    public static void trace() {
        Logger.log(new Throwable().getStackTrace()[1]);
    }
}
