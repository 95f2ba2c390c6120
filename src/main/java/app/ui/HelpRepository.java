package app.ui;

/** Carries out the help actions posted to it. */
public class HelpRepository implements DrawableLoader {
    public void post(HelpAction action) {
        action.run();
    }
}
