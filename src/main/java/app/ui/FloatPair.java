/*
 * Holds an x, y pair that is set once and read through getters.
 */
package app.ui;

/** Two floats, x and y. */
public final class FloatPair {
    private final float x;
    private final float y;

    public FloatPair(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
