package app.ui;

import android.view.MenuItem;

/** Told of a menu's changes and of the item chosen in it. */
public interface MenuSource {
    void onMenuChanged(MenuOwner menuOwner);

    boolean onMenuItemSelected(MenuOwner menuOwner, MenuItem item);
}
