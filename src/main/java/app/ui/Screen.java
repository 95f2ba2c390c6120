package app.ui;

import java.util.List;

/** A built settings screen: key, title, icon, whether it shows, and its items in order (sections, headings, screens). */
public final class Screen {
    public final String key;
    public final int titleRes;
    public final int iconRes;
    public final boolean visible;
    public final List<Object> items;

    public Screen(String key, int titleRes, int iconRes, boolean visible, List<Object> items) {
        this.key = key;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.visible = visible;
        this.items = items;
    }
}
