package app.ui;

/** Asks for permissions and takes the results: 0 granted, -1 denied. */
public interface PermissionRequester {
    void onPermissionsResult(int requestCode, String[] permissions, int[] results);
}
