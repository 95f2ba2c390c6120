package app.ui;

/** A wallpaper provider type of the wallpaper-provider module (SelectorFunction case 14). */
public interface ProviderG {
}
