/*
 * Lists the help entries as enum constants, each tagged with its HelpGroup and carrying a title
 * and a description.
 */
package app.ui;

/** The help list's items, each in a group, with a title and a description. */
public enum HelpItem {
    /**
     * Declaration order is not group order: SEARCH_APPS comes first, but its group comes after
     * BASICS in HelpGroup.
     */
    SEARCH_APPS(HelpGroup.SEARCH, "Search apps", "Type a few letters of an app's name; small typos are forgiven."),
    HOME_APP(HelpGroup.BASICS, "Set as home app", "Choose this launcher as the home app in the system settings."),
    FAVORITES(HelpGroup.BASICS, "Add favorites", "Long-press an app and choose Add to favorites."),
    DEBUG_MENU(HelpGroup.DEBUG_VERSION_ONLY, "Debug menu", "Tools for testing builds.");

    /**
     * One cached copy of values(), because each values() call builds a new array; every caller
     * shares it, so writing to it changes it for all of them.
     */
    public static final HelpItem[] VALUES = values();

    public final HelpGroup group;
    public final String title;
    public final String description;

    HelpItem(HelpGroup group, String title, String description) {
        this.group = group;
        this.title = title;
        this.description = description;
    }
}
