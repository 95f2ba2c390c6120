package app.ui;

import android.os.UserHandle;

/** The entry holder of one user profile. */
public final class HolderImpl implements EntryHolder {
    public final UserHandle user;

    public HolderImpl(UserHandle user) {
        this.user = user;
    }
}
