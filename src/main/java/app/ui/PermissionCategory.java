package app.ui;

/** A launched permission request: the key of its requester and its request code. */
public final class PermissionCategory {
    public final String key;
    public final int requestCode;

    public PermissionCategory(String key, int requestCode) {
        this.key = key;
        this.requestCode = requestCode;
    }
}
