/*
 * Adapter whose item count comes from the parent host's state holder and whose view holders come
 * from ViewHolderFactory; binding does nothing, so each holder shows what the factory built.
 */
package app.ui;

import android.view.ViewGroup;

public final class ItemAdapter extends ListAdapterBase {

    public final AdapterHost parentHost;

    public ItemAdapter(final AdapterHost parentHost) {
        this.parentHost = parentHost;
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(int type, ViewGroup parent) {
        // Only the low 16 bits of type reach the factory, so type 0x10003 creates the same holder
        // as 3.
        final ItemViewHolder viewHolder = ViewHolderFactory.create(type & 0xFFFF, parent, null, false);
        // A null holder reaches Checks.fail, and null is returned.
        if (viewHolder == null) {
            Checks.fail("Required value was null.");
            return null;
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int position) {
    }

    @Override
    public final int getItemCount() {
        return this.parentHost.stateHolder.itemCount;
    }
}
