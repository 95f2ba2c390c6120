package app.ui;

public abstract class LogTags {

    // Assigned in the static block, so it is not a compile-time constant.
    public static final int LEVEL_NONE;

    static {
        LEVEL_NONE = 0;
        // Runs once, when the class is first initialized, for example on the first read of
        // LEVEL_NONE.
        Logger2.log("BrdcstRcvrCnstrntTrckr");
    }
}
