package app.ui;

/** An icon mask: its corner radius as a fraction of the icon's size, 0.5 being a circle. */
public final class ShapeSpec {
    public static final ShapeSpec CIRCLE = new ShapeSpec(0.5f);
    public final float cornerRadius;

    public ShapeSpec(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
