package app.ui;

/** An icon mask. */
public final class ShapeSpec {
    public static final ShapeSpec CIRCLE = new ShapeSpec();
}
