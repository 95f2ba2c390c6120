package app.ui;

/** The target that a writer forwards to, and whether writes to it are allowed now. */
public class WriterContext {
    public final Object target;
    public volatile boolean writable;

    public WriterContext(Object target, boolean writable) {
        this.target = target;
        this.writable = writable;
    }
}
