package app.ui;

/** Carries out the actions that clicks on items ask for. */
public interface ActionDispatcher extends Clickable {
    void dispatch(Object action);
}
