package app.ui;

import android.content.Context;

/** Owner of a HomeRoleRequest: the context whose RoleManager it asks. */
public final class HomeRoleOwner {
    public final Context state;

    public HomeRoleOwner(Context state) {
        this.state = state;
    }
}
