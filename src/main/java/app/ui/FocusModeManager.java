/*
 * An empty class that implements FocusModeListener and adds no members.
 */
package app.ui;

public class FocusModeManager implements FocusModeListener {
}
