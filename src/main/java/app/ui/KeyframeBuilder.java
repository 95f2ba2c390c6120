package app.ui;

import android.os.VibrationEffect;

/** Builds a haptic pattern as a platform vibration composition of primitives. */
public final class KeyframeBuilder {
    public final VibrationEffect.Composition composition = VibrationEffect.startComposition();

    /** Adds the primitive (a VibrationEffect.Composition.PRIMITIVE_ id) at the scale, after the delay in ms. */
    public void addKeyframe(float scale, int primitive, int delay) {
        composition.addPrimitive(primitive, scale, delay);
    }
}
