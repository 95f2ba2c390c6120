/*
 * An empty class: it declares no fields or methods of its own.
 */
package app.ui;

public class WidgetHostManager {
}
