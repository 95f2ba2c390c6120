package app.ui;

import android.view.View;

/** The holder of one list item. */
public abstract class ItemViewHolder extends ViewHolderFactory {
    protected ItemViewHolder(View itemView) {
        super(itemView);
    }
}
