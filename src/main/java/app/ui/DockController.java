/*
 * Declares an empty class implementing the DockStateListener interface, adding nothing.
 */
package app.ui;

public class DockController implements DockStateListener {
}
