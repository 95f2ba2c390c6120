/*
 * An interface that declares no methods; ThemeApplier implements it.
 */
package app.ui;

public interface ThemeChangeListener {
}
