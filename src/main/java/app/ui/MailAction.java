package app.ui;

/** Writes a mail to support. */
final class MailAction implements OffsetSource {
    private final HelpSettingsPage page;

    MailAction(int kind, HelpSettingsPage page) {
        this.page = page;
    }

    @Override
    public boolean onAction(ActionSource source, ActionTarget target) {
        ((HelpRepository) page.repository).post(new HelpAction(page, 6));
        return false;
    }
}
