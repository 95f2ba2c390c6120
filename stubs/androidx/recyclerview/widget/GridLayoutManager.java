package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for androidx GridLayoutManager; the stand-in RecyclerView stacks items vertically. */
public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
    }

    /** The first adapter position shown. */
    public int findFirstVisibleItemPosition() {
        return recyclerView == null ? -1 : recyclerView.scrollPosition;
    }
}
