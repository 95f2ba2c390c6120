package app.ui;

import android.content.Context;

import bitpit.launcher.themes.ThemeSettings;

/** What picks the icon provider of a theme: its settings, icon pack, icon source, darkness and accent. */
public final class IconThemeRequest {
    public final ThemeSettings receiver;
    public final Context context;
    public final IconPackChoice iconPack;
    public final IconSource source;
    public final boolean darkTheme;
    public final int accentId;

    public IconThemeRequest(ThemeSettings receiver, Context context, IconPackChoice iconPack, IconSource source, boolean darkTheme, int accentId) {
        this.receiver = receiver;
        this.context = context;
        this.iconPack = iconPack;
        this.source = source;
        this.darkTheme = darkTheme;
        this.accentId = accentId;
    }
}
