/*
 * A final class with no fields or methods; nothing can subclass it.
 */
package app.ui;

public final class Swatch {
}
