package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import bitpit.launcher.R;

/**
 * A help action of a page: 0 how-to, 1 help page, 2 community, 3 pro help, 4 feature request and 5 bug
 * report open their link (HowToAction shows the help list instead); 6 writes a mail to support. Chosen as a
 * section's action, it is posted to the page's repository, which runs it.
 */
public class HelpAction implements Runnable, OffsetSource {
    private static final int[] LINKS = {R.string.help_how_to_link, R.string.help_page_link, R.string.telegram_discussion_group_link,
            R.string.help_pro_link, R.string.help_feature_request_link, R.string.help_bug_report_link};

    private final HelpSettingsPage page;
    private final int kind;

    public HelpAction(HelpSettingsPage page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public boolean onAction(ActionSource source, ActionTarget target) {
        ((HelpRepository) page.repository).post(this);
        return false;
    }

    @Override
    public void run() {
        Context context = page.context;
        ActivityLauncher.launch(kind == 6
                ? new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.help_support_mail)))
                : new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(LINKS[kind]))), context, null);
    }
}
