/*
 * A concrete BadgeListener that declares no fields or methods itself.
 */
package app.ui;

public class NotificationBadgeManager implements BadgeListener {
}
