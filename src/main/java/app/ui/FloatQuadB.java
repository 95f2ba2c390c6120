/*
 * Holds four floats that the constructor sets once, with one getter for each.
 */
package app.ui;

/** Four floats: x, y, z and w. */
public final class FloatQuadB {
    private final float x;
    private final float y;
    private final float z;
    private final float w;

    /**
     * The arguments are stored in the order x, y, z, w, the same order as the getters, as in
     * FloatQuad.
     */
    public FloatQuadB(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public float getW() {
        return w;
    }
}
