package app.ui;

/** Chip data: the add-to-signals action. */
public final class SignalsAction {
    public static final SignalsAction INSTANCE = new SignalsAction();

    private SignalsAction() {
    }
}
