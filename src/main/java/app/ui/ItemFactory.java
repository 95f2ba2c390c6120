package app.ui;

/** Makes list items. */
public final class ItemFactory {
    /** The int, long and mask arguments, and the second object, are not used by these rows. */
    public static ListItem createItem(ItemFactory factory, int id, String title, int a, int b, String description, int c,
                                      int iconRes, Object d, boolean loading, ItemKind kind, long e, ItemClickAction clickAction, int mask) {
        return new ListItem(title, description, iconRes, loading, kind, clickAction);
    }
}
