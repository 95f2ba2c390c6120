package app.ui;

import bitpit.launcher.settings.SettingsActivity;

/** Opens the grouped help list on the settings screen that shows the page. */
final class HowToAction extends HelpAction {
    private final HelpSettingsPage page;

    HowToAction(int kind, HelpSettingsPage page) {
        super(page, 0);
        this.page = page;
    }

    @Override
    public void run() {
        ((SettingsActivity) page.context.getBaseContext()).showHelpList();
    }
}
