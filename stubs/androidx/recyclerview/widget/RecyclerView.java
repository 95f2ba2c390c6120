package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx RecyclerView (the AAR cannot be put on the class path here): each layout
 * pass makes and binds one holder per adapter position and stacks their views from the top. The
 * two members under hidden names are the ones the app calls.
 */
public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layoutManager;
    int scrollPosition;

    public RecyclerView(Context context) {
        super(context);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
    }

    /** The holder of a child view (getChildViewHolder). */
    public ViewHolder RubySjQmqA3GRao5ODoU(View child) {
        return ((LayoutParams) child.getLayoutParams()).holder;
    }

    /** Scrolls so that the adapter position is the first one shown (scrollToPosition). */
    public void MrrS5lrJVndzfMfYLMdM5(int position) {
        scrollPosition = position;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        int y = 0;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            LayoutParams params = new LayoutParams();
            params.holder = holder;
            addViewInLayout(holder.itemView, -1, params, true);
            holder.itemView.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            holder.itemView.layout(0, y, right - left, y += holder.itemView.getMeasuredHeight());
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
    }

    static final class LayoutParams extends ViewGroup.LayoutParams {
        ViewHolder holder;

        LayoutParams() {
            super(MATCH_PARENT, WRAP_CONTENT);
        }
    }
}
