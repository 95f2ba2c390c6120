/*
 * A marker interface with no members; WallpaperColorManager implements it.
 */
package app.ui;

public interface WallpaperColorListener {
}
