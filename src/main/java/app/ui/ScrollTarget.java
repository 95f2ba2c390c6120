package app.ui;

import java.util.ArrayList;

import bitpit.launcher.theming.wallpapers.WallpaperCollectionActivity;

/** A request to scroll the wallpaper grid to the page whose id is list. */
public final class ScrollTarget {
    public final WallpaperCollectionActivity activity;
    public final ArrayList list;
    public final Iterable pages;
    public final SegmentedList slots;

    public ScrollTarget(WallpaperCollectionActivity activity, ArrayList list, Iterable pages, SegmentedList slots) {
        this.activity = activity;
        this.list = list;
        this.pages = pages;
        this.slots = slots;
    }
}
