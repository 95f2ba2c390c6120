package app.ui;

/** A writer that forwards to its context's target while the context allows writes. */
public abstract class AbstractWriter {
    public final WriterContext context;
    public final Object target;

    protected AbstractWriter(WriterContext context) {
        this.context = context;
        this.target = context.target;
    }

    /** Refuses a write when the context does not allow one. */
    protected final void checkWritable() {
        if (!context.writable) {
            throw new IllegalStateException("Writes are not allowed now");
        }
    }
}
