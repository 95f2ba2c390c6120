package app.ui;

/** The change flags that a run is started with. */
public final class ChangeFlags {
    private ChangeFlags() {
    }

    /** Marks the flags forced (low bit 1), so that a restarted run is not skipped. */
    public static int adjust(int flags) {
        return flags | 1;
    }
}
