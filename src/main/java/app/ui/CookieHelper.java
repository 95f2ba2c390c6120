package app.ui;

/** A format builder's process directive. */
public interface CookieHelper extends EventTarget {
    static void process(CookieHelper builder) {
        builder.dispatchEvent(new HeaderAction("process"));
    }
}
