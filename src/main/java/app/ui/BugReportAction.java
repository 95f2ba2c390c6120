package app.ui;

/** Opens the bug report page. */
final class BugReportAction extends HelpAction {
    BugReportAction(int kind, HelpSettingsPage page) {
        super(page, 5);
    }
}
