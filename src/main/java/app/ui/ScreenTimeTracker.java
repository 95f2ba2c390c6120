/*
 * A class with no members, implementing only ScreenTimeListener.
 */
package app.ui;

public class ScreenTimeTracker implements ScreenTimeListener {
}
