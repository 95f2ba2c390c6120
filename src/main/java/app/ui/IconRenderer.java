/*
 * An empty public class that declares no fields and no methods.
 */
package app.ui;

public class IconRenderer {
}
