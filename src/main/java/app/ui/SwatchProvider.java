package app.ui;

/** Interface for any implementation that can provide colors. */
public interface SwatchProvider {
    Swatch[] getSwatches();
    Swatch getDominantSwatch();
    Swatch getSwatchForColors(int[] colors);
    Swatch getSwatchByHue(float hue);
    boolean isDark();
}
