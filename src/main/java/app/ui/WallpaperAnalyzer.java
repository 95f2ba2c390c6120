/*
 * Estimates how light the wallpaper is by shrinking it to a few pixels and averaging their
 * luminance.
 */
package app.ui;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/** Measures the wallpaper. */
public final class WallpaperAnalyzer {
    /**
     * The wallpaper is drawn into a 16 by 16 bitmap, so 256 pixels are averaged.
     */
    private static final int SIZE = 16;

    private WallpaperAnalyzer() {
    }

    /** The wallpaper's mean luminance, 0 (black) to 255 (white), or -1 when there is no wallpaper. */
    public static int getLuminance(WallpaperManager wallpaperManager) {
        Drawable wallpaper = wallpaperManager.getDrawable();
        if (wallpaper == null) {
            return -1;
        }
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        // Setting the bounds to the bitmap's size scales the whole drawable down into it.
        wallpaper.setBounds(0, 0, SIZE, SIZE);
        wallpaper.draw(new Canvas(bitmap));
        int[] pixels = new int[SIZE * SIZE];
        bitmap.getPixels(pixels, 0, SIZE, 0, 0, SIZE, SIZE);
        double sum = 0;
        for (int pixel : pixels) {
            sum += Color.luminance(pixel);
        }
        // Color.luminance gives 0 to 1 per pixel; a mean of 0.5 gives 127.5, which rounds to 128.
        return (int) Math.round(sum / pixels.length * 255);
    }
}
