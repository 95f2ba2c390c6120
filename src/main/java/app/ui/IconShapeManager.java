/*
 * An empty class that implements IconShapeListener, which requires no methods.
 */
package app.ui;

public class IconShapeManager implements IconShapeListener {
}
