package app.ui;

/** Opens the feature request page. */
final class FeatureRequestAction extends HelpAction {
    FeatureRequestAction(int kind, HelpSettingsPage page) {
        super(page, 4);
    }
}
