package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ChildLayoutHelper {
    private ChildLayoutHelper() {
    }

    /** Makes the holder's view measure and lay out anew in the list's next layout pass. */
    public static void updateLayout(ViewHolderFactory holder, RecyclerView parent) {
        holder.itemView.forceLayout();
        parent.requestLayout();
    }
}
