/*
 * Declares a public class with no members; instances hold no state.
 */
package app.ui;

public class NotificationTracker {
}
