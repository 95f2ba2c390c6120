package bitpit.launcher.theming.wallpaper.management;

/** A wallpaper provider type of the wallpaper-provider module (SelectorFunction case 14). */
public final class ProviderL {
}
