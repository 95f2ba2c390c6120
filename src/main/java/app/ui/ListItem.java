package app.ui;

import kotlin.jvm.functions.Function0;

/** A row of a path list: title, description and its click action. */
public final class ListItem {
    public final String title;
    public final String description;
    public final Function0<?> clickAction;

    public ListItem(String title, String description, Function0<?> clickAction) {
        this.title = title;
        this.description = description;
        this.clickAction = clickAction;
    }
}
