package app.ui;

/** A padding as a fraction of its default, 1.0 being the default. */
public final class PaddingPercentage {
    public final float value;

    public PaddingPercentage(float value) {
        this.value = value;
    }
}
