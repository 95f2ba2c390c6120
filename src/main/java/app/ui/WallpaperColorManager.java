/*
 * An empty class whose only shown role is implementing WallpaperColorListener.
 */
package app.ui;

public class WallpaperColorManager implements WallpaperColorListener {
}
