/*
 * Declares no fields or methods, so an instance holds no state.
 */
package app.ui;

public class SessionState {
}
