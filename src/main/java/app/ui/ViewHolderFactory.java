package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bitpit.launcher.R;

/** A holder of an item's view; create makes the holder of a view type. */
public abstract class ViewHolderFactory extends RecyclerHolder {
    public final Context context;

    protected ViewHolderFactory(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    /** The holder of the view type, inflated with inflater (the parent's when null); null for an unknown type. */
    public static ItemViewHolder create(int type, ViewGroup parent, LayoutInflater inflater, boolean attach) {
        LayoutInflater from = inflater != null ? inflater : LayoutInflater.from(parent.getContext());
        if (type == 50) {
            return new EmptyStateViewHolder(from.inflate(R.layout.message_hub_empty_state, parent, attach));
        }
        return null;
    }
}
