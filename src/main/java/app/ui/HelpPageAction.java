package app.ui;

/** Opens the help page. */
final class HelpPageAction extends HelpAction {
    HelpPageAction(int kind, HelpSettingsPage page) {
        super(page, 1);
    }
}
