package app.ui;

import java.util.ArrayDeque;

/** The permission requests launched and not yet answered, oldest first, and the requesters they came from. */
public final class PermissionHolder {
    public final ArrayDeque<Object> category = new ArrayDeque<>();
    public final PermissionRequests repository = new PermissionRequests();
}
