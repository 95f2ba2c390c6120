/*
 * Read-only description of a shortcut with a default label lookup built on its two label getters.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.util.Set;

public interface ShortcutItem {
    ComponentName getActivity();

    Set getCategories();

    CharSequence getDisabledMessage();

    Drawable getIcon(int density);

    String getId();

    long getLastChangedTimestamp();

    long getTimestamp();

    int getRank();

    CharSequence getShortLabel();

    CharSequence getLongLabel();

    boolean isEnabled();

    boolean isPinned();

    boolean isVisible();

    /**
     * Prefers the short label and falls back to the long label, then to "". For example, a null
     * short label and a long label "Open" give "Open". An empty short label is returned as ""
     * without falling back.
     */
    default String getLabel() {
        CharSequence shortLabel = this.getShortLabel();
        if (shortLabel != null) {
            String label = shortLabel.toString();
            // Guards against a toString that yields null, which sends the lookup on to the long
            // label.
            if (label != null) {
                return label;
            }
        }
        CharSequence longLabel = this.getLongLabel();
        if (longLabel != null) {
            return longLabel.toString();
        }
        return "";
    }

    public abstract boolean isDynamic();

    public abstract Intent[] getIntents();

    public abstract String getPackageName();
}
