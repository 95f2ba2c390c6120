package app.ui;

/** Makes list items. */
public final class ItemFactory {
    /** Only the title, description and click action are kept. */
    public static ListItem createItem(ItemFactory factory, int id, String title, int a, int b, String description, int c,
                                      int iconRes, Object d, boolean loading, ItemKind kind, long e, ItemClickAction clickAction, int mask) {
        return new ListItem(title, description, clickAction);
    }
}
