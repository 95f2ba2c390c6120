package app.ui;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** Measures the wallpaper. */
public final class WallpaperAnalyzer {
    private WallpaperAnalyzer() {
    }

    /** The system wallpaper's mean luminance, 0 (black) to 255 (white), or -1 when there is no wallpaper image. */
    public static int getLuminance(WallpaperManager wallpaperManager) throws IOException {
        Bitmap bitmap;
        try (ParcelFileDescriptor file = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM)) {
            if (file == null || (bitmap = BitmapFactory.decodeFileDescriptor(file.getFileDescriptor())) == null) {
                return -1;
            }
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        double sum = 0;
        for (int pixel : pixels) {
            sum += Color.luminance(pixel);
        }
        return (int) Math.round(sum / pixels.length * 255);
    }
}
