package app.ui;

/** A format builder's clean directive. */
public final class ZoneCleaner {
    private ZoneCleaner() {
    }

    public static void clean(EventTarget builder) {
        builder.dispatchEvent(new HeaderAction("clean"));
    }
}
