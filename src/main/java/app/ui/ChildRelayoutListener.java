/*
 * Layout-change listener for a RecyclerView that, whenever the view's width changes, walks its
 * attached children and re-runs layout for each child's view holder through ChildLayoutHelper.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChildRelayoutListener implements View.OnLayoutChangeListener {
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only width changes trigger the pass; a change to height or position alone does nothing.
        if ((right - left) != (oldRight - oldLeft)) {
            RecyclerView recyclerView = (RecyclerView) view;
            int index = 0;
            while (index < recyclerView.getChildCount()) {
                int next = index + 1;
                View child = recyclerView.getChildAt(index);
                if (child != null) {
                    // Every child's view holder is cast to ViewHolderFactory, so a holder of any
                    // other type throws ClassCastException.
                    ViewHolderFactory viewHolderFactory = (ViewHolderFactory) recyclerView.getChildViewHolder(child);
                    ChildLayoutHelper.updateLayout(viewHolderFactory, recyclerView);
                    index = next;
                } else {
                    // getChildAt returning null for an index below the child count is treated as
                    // an out-of-range access.
                    throw new IndexOutOfBoundsException();
                }
            }
        }
    }
}
