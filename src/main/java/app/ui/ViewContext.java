package app.ui;

import android.content.Context;

/** Where a view-backed holder finds its host, owner, layout, root node and context. */
public interface ViewContext {
    HostInfo getHost();

    OwnerInfo getOwnerInfo();

    Layout getLayout();

    ChildNode getRoot();

    Context getContext();
}
