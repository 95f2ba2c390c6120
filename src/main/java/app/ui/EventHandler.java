/*
 * Declares no methods, so implementing it adds no behaviour to a class.
 */
package app.ui;

public interface EventHandler {
}
