package app.ui;

import android.view.MenuItem;

/** Handles the menu items it added; true when it handled the item. */
public interface MenuProvider {
    boolean handle(MenuItem item);
}
