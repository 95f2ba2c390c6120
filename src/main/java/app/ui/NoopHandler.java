/*
 * An EventHandler that declares no members, adding nothing to the interface.
 */
package app.ui;

public final class NoopHandler implements EventHandler {
}
