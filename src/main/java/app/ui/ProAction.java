package app.ui;

/** Opens the pro help page. */
final class ProAction implements OffsetSource {
    private final HelpSettingsPage page;

    ProAction(int kind, HelpSettingsPage page) {
        this.page = page;
    }

    @Override
    public boolean onAction(ActionSource source, ActionTarget target) {
        ((HelpRepository) page.repository).post(new HelpAction(page, 3));
        return false;
    }
}
