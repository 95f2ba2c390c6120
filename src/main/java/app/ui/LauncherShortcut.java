/*
 * Adapts a stored shortcut to the ShortcutItem interface. The id lives in the inherited ItemKey,
 * and the activity and the single label answer every query that uses them. Timestamps, rank and
 * state flags are constants.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.Set;

/** A pinned shortcut as a launcher item: its id, the activity it belongs to and its label. */
public final class LauncherShortcut extends LauncherItem implements ShortcutItem {
    private final ComponentName activity;
    private final String label;

    public LauncherShortcut(String id, ComponentName activity, String label) {
        super(new ItemKey(id));
        this.activity = activity;
        this.label = label;
    }

    @Override
    public ComponentName getActivity() {
        return activity;
    }

    @Override
    public Set getCategories() {
        return Collections.emptySet();
    }

    @Override
    public CharSequence getDisabledMessage() {
        return null;
    }

    @Override
    public Drawable getIcon(int density) {
        return null;
    }

    @Override
    public String getId() {
        // Read back from the key built in the constructor, so getId and key.id always agree.
        return key.id;
    }

    @Override
    public long getLastChangedTimestamp() {
        // No change time is stored, so this and getTimestamp both read as 0.
        return 0;
    }

    @Override
    public long getTimestamp() {
        return 0;
    }

    @Override
    public int getRank() {
        // Rank is not stored, so every instance ranks 0.
        return 0;
    }

    @Override
    public CharSequence getShortLabel() {
        return label;
    }

    /**
     * The one label serves as both the short and the long label.
     */
    @Override
    public CharSequence getLongLabel() {
        return label;
    }

    /**
     * Enabled, pinned and visible are always true and dynamic always false, whatever was stored.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isPinned() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isDynamic() {
        return false;
    }

    @Override
    public Intent[] getIntents() {
        // A single ACTION_MAIN intent aimed at the activity's component, with no category or flags
        // added.
        return new Intent[]{new Intent(Intent.ACTION_MAIN).setComponent(activity)};
    }

    @Override
    public String getPackageName() {
        return activity.getPackageName();
    }
}
