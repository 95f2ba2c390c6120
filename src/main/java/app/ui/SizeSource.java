package app.ui;

/** Takes the results of a permission request, and maps names through an id source. */
public interface SizeSource {
    /** permissions: a map of permission name to granted. */
    void onPermissionsResult(Object permissions);

    Object lookupName(Object name, Object context);
}
