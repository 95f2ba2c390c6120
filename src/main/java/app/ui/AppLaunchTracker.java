/*
 * An empty class; the interface it implements declares no methods to provide.
 */
package app.ui;

public class AppLaunchTracker implements AppLaunchListener {
}
