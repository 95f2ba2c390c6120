package app.ui;

/** Writes a mail to support. */
final class MailAction extends HelpAction {
    MailAction(int kind, HelpSettingsPage page) {
        super(page, 6);
    }
}
