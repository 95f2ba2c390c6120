package app.ui;

/** Draws one corner of a shape into a ShapePath. */
public abstract class CornerTreatment {
    /** interpolation scales the corner's size, 0 for none to 1 for the full size. */
    public abstract void getCornerPath(ShapePath shapePath, float interpolation, float size);
}
