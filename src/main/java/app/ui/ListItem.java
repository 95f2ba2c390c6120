package app.ui;

import kotlin.jvm.functions.Function0;

/** A row of a path list: title, description, icon, whether it is a loading row, and its click action. */
public final class ListItem {
    public final String title;
    public final String description;
    public final int iconRes;
    public final boolean loading;
    public final ItemKind kind;
    public final Function0<?> clickAction;

    public ListItem(String title, String description, int iconRes, boolean loading, ItemKind kind, Function0<?> clickAction) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.loading = loading;
        this.kind = kind;
        this.clickAction = clickAction;
    }
}
