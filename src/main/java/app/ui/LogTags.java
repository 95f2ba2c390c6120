package app.ui;

public abstract class LogTags {

    // Assigned in the static block, so it is not a compile-time constant.
    public static final int LEVEL_NONE;
    /** The app's log tag, the name its Logger logs under. */
    public static final String DEFAULT = "app.ui";

    static {
        LEVEL_NONE = 0;
        // Runs once, when the class is first initialized, for example on the first read of
        // LEVEL_NONE.
        Logger.log("BrdcstRcvrCnstrntTrckr");
    }
}
