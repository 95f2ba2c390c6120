/*
 * Declares an empty class that implements PermissionListener and adds no members.
 */
package app.ui;

public class PermissionMonitor implements PermissionListener {
}
