/*
 * A marker interface with no members, implemented by ScreenTimeTracker.
 */
package app.ui;

public interface ScreenTimeListener {
}
