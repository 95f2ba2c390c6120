/*
 * A non-final class implementing ThemeChangeListener that declares no members of its own.
 */
package app.ui;

public class ThemeApplier implements ThemeChangeListener {
}
