package app.ui;

/** Opens the help page. */
final class HelpPageAction implements OffsetSource {
    private final HelpSettingsPage page;

    HelpPageAction(int kind, HelpSettingsPage page) {
        this.page = page;
    }

    @Override
    public boolean onAction(ActionSource source, ActionTarget target) {
        ((HelpRepository) page.repository).post(new HelpAction(page, 1));
        return false;
    }
}
