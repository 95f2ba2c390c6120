/*
 * Declares a public interface with no methods; DockController implements it.
 */
package app.ui;

public interface DockStateListener {
}
