/*
 * Wraps one Controller in a final field so it can be handed around as a unit.
 */
package app.ui;

public final class ControllerHolder {
    public final Controller controller;

    public ControllerHolder(Controller controller) {
        this.controller = controller;
    }
}
