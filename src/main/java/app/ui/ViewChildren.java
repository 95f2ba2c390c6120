/*
 * Gets a view group's child by index, throwing instead of returning null.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class ViewChildren {
    private ViewChildren() {
    }

    public static View get(int index, ViewGroup group) {
        View child = group.getChildAt(index);
        // getChildAt gives null for an index out of range; the message reports it with the current
        // child count.
        if (child == null) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + group.getChildCount());
        }
        return child;
    }
}
