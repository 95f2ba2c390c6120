package bitpit.launcher.theming.wallpaper;

/** A wallpaper provider type of the wallpaper-provider module (SelectorFunction case 14). */
public final class ProviderM {
}
