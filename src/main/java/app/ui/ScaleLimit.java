package app.ui;

/** A limit on a scale. */
public final class ScaleLimit implements Constraint {
    /** No limit. */
    public static final ScaleLimit defaultLimit = new ScaleLimit(Integer.MAX_VALUE);

    public final int limit;

    public ScaleLimit(int limit) {
        this.limit = limit;
    }
}
