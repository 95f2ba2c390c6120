/*
 * A marker interface with no members; WidgetUpdateScheduler implements it.
 */
package app.ui;

public interface WidgetUpdateListener {
}
