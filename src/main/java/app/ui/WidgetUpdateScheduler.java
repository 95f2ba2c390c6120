/*
 * An empty class whose only shown role is implementing WidgetUpdateListener.
 */
package app.ui;

public class WidgetUpdateScheduler implements WidgetUpdateListener {
}
