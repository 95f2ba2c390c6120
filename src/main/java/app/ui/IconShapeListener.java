/*
 * An empty public interface that declares no methods for implementers.
 */
package app.ui;

public interface IconShapeListener {
}
