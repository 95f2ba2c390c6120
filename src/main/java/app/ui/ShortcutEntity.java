package app.ui;

import android.database.Cursor;

/** A stored shortcut: its id, activity, label and the label the user gave it. */
public final class ShortcutEntity {
    public final String id;
    public final String packageName;
    public final String className;
    public final String label;
    public final String customLabel;

    public ShortcutEntity(String id, String packageName, String className, String label, String customLabel) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.label = label;
        this.customLabel = customLabel;
    }

    /** The row at the cursor, its columns in the order of the fields. */
    static ShortcutEntity from(Cursor c) {
        return new ShortcutEntity(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4));
    }
}
