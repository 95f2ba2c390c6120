package app.ui;

/** Maps an animation's elapsed fraction to its progress. */
public interface FloatInterpolator {
    float interpolate(float fraction);
}
