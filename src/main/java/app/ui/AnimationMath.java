package app.ui;

/** Linear interpolation for the app's animations. */
public final class AnimationMath {
    private AnimationMath() {
    }

    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }

    /** lerp over the part of the animation from startFraction to endFraction: start before it, end after it. */
    public static float lerpInRange(float start, float end, float startFraction, float endFraction, float fraction) {
        if (fraction < startFraction) {
            return start;
        }
        if (fraction > endFraction) {
            return end;
        }
        return lerp(start, end, (fraction - startFraction) / (endFraction - startFraction));
    }
}
