package app.ui;

/** An arc of the oval in the box (left, top, right, bottom), from startAngle through sweepAngle degrees. */
public final class ArcPath {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;

    public ArcPath(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
