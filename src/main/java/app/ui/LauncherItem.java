package app.ui;

/** An item the launcher shows: an app or a shortcut. */
public abstract class LauncherItem {
    public final ItemKey key;

    protected LauncherItem(ItemKey key) {
        this.key = key;
    }
}
