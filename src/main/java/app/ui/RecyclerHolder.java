/*
 * Shared base for the app's RecyclerView holders; subclasses pass each row's root view.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The app's list view holders. */
public abstract class RecyclerHolder extends RecyclerView.ViewHolder {
    protected RecyclerHolder(View itemView) {
        super(itemView);
    }
}
