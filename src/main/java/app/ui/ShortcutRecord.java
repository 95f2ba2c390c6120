package app.ui;

/** A shortcut row as a query gives it. */
public final class ShortcutRecord {
    public final ShortcutEntity entity;

    public ShortcutRecord(ShortcutEntity entity) {
        this.entity = entity;
    }
}
