package app.ui;

/** Opens the pro help page. */
final class ProAction extends HelpAction {
    ProAction(int kind, HelpSettingsPage page) {
        super(page, 3);
    }
}
