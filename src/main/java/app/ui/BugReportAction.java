package app.ui;

/** Opens the bug report page. */
final class BugReportAction implements OffsetSource {
    private final HelpSettingsPage page;

    BugReportAction(int kind, HelpSettingsPage page) {
        this.page = page;
    }

    @Override
    public boolean onAction(ActionSource source, ActionTarget target) {
        ((HelpRepository) page.repository).post(new HelpAction(page, 5));
        return false;
    }
}
