package app.ui;

import android.view.View;

/** What a list asks of its items. */
public interface ItemContract extends Comparable {
    /** Whether the click was consumed. */
    boolean onClick(Clickable dispatcher, ViewHolderFactory holder, View view);

    VersionDescriptor getVersion();

    void bindViewHolder(ViewHolderFactory holder);
}
