/*
 * An empty public interface that declares no methods.
 */
package app.ui;

public interface BadgeListener {
}
