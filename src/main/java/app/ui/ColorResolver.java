package app.ui;

import android.graphics.Color;

public final class ColorResolver {
    private ColorResolver() {
    }

    /**
     * Moves color by step per channel towards black (darken) or white until its contrast against
     * background reaches minRatio, or it can move no further.
     */
    public static int resolve(int color, int background, int step, boolean darken, double minRatio) {
        int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        int bound = darken ? 0 : 255;
        int delta = darken ? -step : step;
        while (contrast(Color.rgb(r, g, b), background) < minRatio && (r != bound || g != bound || b != bound)) {
            r = clamp(r + delta);
            g = clamp(g + delta);
            b = clamp(b + delta);
        }
        return Color.argb(Color.alpha(color), r, g, b);
    }

    private static int clamp(int channel) {
        return Math.max(0, Math.min(255, channel));
    }

    private static double contrast(int a, int b) {
        double la = Color.luminance(a) + 0.05, lb = Color.luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }
}
