package bitpit.launcher.theming;

import android.app.WallpaperManager;

/** Where the theme takes the wallpaper from. */
public final class WallpaperSource {
    public final WallpaperManager wallpaperManager;

    public WallpaperSource(WallpaperManager wallpaperManager) {
        this.wallpaperManager = wallpaperManager;
    }
}
