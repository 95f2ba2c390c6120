/*
 * Draws a quarter-circle corner whose radius is size times interpolation, records it on the
 * ShapePath both as an arc entry and as a path operation, and moves the path's end point to where
 * the arc stops.
 */
package app.ui;

public final class ArcCornerTreatment extends CornerTreatment {

    @Override
    public final void getCornerPath(ShapePath shapePath, float interpolation, float size) {
        float cornerSize = size * interpolation;
        shapePath.addArc(0.0F, cornerSize, 180.0F, 90.0F);

        float diameter = cornerSize * 2.0F;
        ArcPath arcPath = new ArcPath(0.0F, 0.0F, diameter, diameter);
        arcPath.startAngle = 180.0F;
        arcPath.sweepAngle = 90.0F;
        shapePath.arcs.add(arcPath);
        PathOp op = new PathOp(arcPath);

        shapePath.setAngle(180.0F);
        shapePath.operations.add(op);
        shapePath.startAngle = 270.0F;
        // Example: size 10 and interpolation 0.5 give a diameter of 10, so center and radius are
        // both 5 and the end point is about (5, 0), where the sweep from 180 to 270 degrees ends.
        float center = (0.0F + diameter) * 0.5F;
        float radius = (diameter - 0.0F) / 2.0F;
        shapePath.endX = (float)Math.cos(Math.toRadians(270.0)) * radius + center;
        shapePath.endY = radius * (float)Math.sin(Math.toRadians(270.0)) + center;
    }
}
