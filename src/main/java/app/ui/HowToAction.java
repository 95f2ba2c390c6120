package app.ui;

/** Opens the how-to page. */
final class HowToAction extends HelpAction {
    HowToAction(int kind, HelpSettingsPage page) {
        super(page, 0);
    }
}
