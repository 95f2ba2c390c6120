package app.ui;

/** Opens the feature request page. */
final class FeatureRequestAction implements OffsetSource {
    private final HelpSettingsPage page;

    FeatureRequestAction(int kind, HelpSettingsPage page) {
        this.page = page;
    }

    @Override
    public boolean onAction(ActionSource source, ActionTarget target) {
        ((HelpRepository) page.repository).post(new HelpAction(page, 4));
        return false;
    }
}
