package app.ui;

/** The shadow drawn along an arc of a shape path. */
public final class PathOp {
    public final ArcPath arc;

    public PathOp(ArcPath arc) {
        this.arc = arc;
    }
}
