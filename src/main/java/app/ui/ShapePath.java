package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The outline of part of a shape: where it starts, its arcs, the shadow operations drawn along
 * them, where it ends and the angle it ends at (startAngle, the current angle).
 */
public class ShapePath {
    public final List<ArcPath> arcs = new ArrayList<>();
    public final List<PathOp> operations = new ArrayList<>();
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float startAngle;
    public float endAngle;

    /** Starts the path over at (x, y), with the shadow's start and end angles. */
    public void addArc(float x, float y, float startAngle, float endAngle) {
        this.startX = x;
        this.startY = y;
        this.endX = x;
        this.endY = y;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        arcs.clear();
        operations.clear();
    }

    /** Turns the path to the angle. */
    public void setAngle(float angle) {
        this.startAngle = angle;
    }
}
