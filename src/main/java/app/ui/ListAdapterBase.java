package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** A list adapter whose holders are made from the view type first. */
public abstract class ListAdapterBase extends RecyclerView.Adapter<RecyclerHolder> {
    public abstract RecyclerHolder onCreateViewHolder(int type, ViewGroup parent);

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup parent, int type) {
        return onCreateViewHolder(type, parent);
    }
}
