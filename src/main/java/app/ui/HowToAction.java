package app.ui;

/** Opens the how-to page. */
final class HowToAction implements OffsetSource {
    private final HelpSettingsPage page;

    HowToAction(int kind, HelpSettingsPage page) {
        this.page = page;
    }

    @Override
    public boolean onAction(ActionSource source, ActionTarget target) {
        ((HelpRepository) page.repository).post(new HelpAction(page, 0));
        return false;
    }
}
