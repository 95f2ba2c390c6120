/*
 * Holds a ViewGroup in one public final field that the constructor sets.
 */
package app.ui;

import android.view.ViewGroup;

public final class GroupHolder {
    public final ViewGroup group;

    public GroupHolder(ViewGroup group) {
        this.group = group;
    }
}
