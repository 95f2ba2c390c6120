package app.ui;

/** A float in a box. */
public final class BoxedValue {
    public final float value;

    public BoxedValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
