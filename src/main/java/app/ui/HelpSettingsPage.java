/*
 * Describes the help and feedback settings page. createScreen assembles a hidden screen of help
 * sections, each with a title, description, icon and an action object, then attaches it to the
 * parent builder. The page's key and category are fixed by the constructor.
 */
package app.ui;

import bitpit.launcher.R;
import bitpit.launcher.settings.SettingsActivity;

public final class HelpSettingsPage extends SettingsPage {
    public final SettingsCategory category;
    public final DrawableLoader repository;

    @Override
    public final SettingsCategory getCategory() {
        return this.category;
    }

    @Override
    public final Screen createScreen(final SettingsActivity activity, final ScreenBuilder parent) {
        // key is inherited and set to "screen_help" by the constructor. The new builder is tied to
        // the parent builder passed in.
        final ScreenBuilder builder = new ScreenBuilder(parent, key);
        builder.titleRes = R.string.pref_category_help;
        builder.iconRes = R.drawable.ic_ip_act_help;
        // The screen starts hidden, so it is not listed until something makes it visible.
        builder.visible = false;

        final SectionSpec spec0 = new SectionSpec("help_how_to");
        spec0.titleRes = R.string.help_dialog_section_how_to_title;
        spec0.descriptionRes = R.string.help_dialog_section_how_to_description;
        spec0.iconRes = R.drawable.ic_ip_cat_books;
        // Each action is given a numeric code and this page, so the action can reach the page's
        // fields such as repository. The codes repeat across actions (15 and 16 each appear more
        // than once).
        spec0.action = new HowToAction(15, this);
        builder.add(spec0);

        final SectionSpec spec1 = new SectionSpec("help_community");
        spec1.titleRes = R.string.help_dialog_section_community_title;
        spec1.descriptionRes = R.string.help_dialog_section_community_description;
        spec1.iconRes = R.drawable.ic_ip_act_volunteer_activism;
        spec1.action = new ValueHolder(19, this);
        builder.add(spec1);

        final SectionSpec spec2 = new SectionSpec("help_pro");
        spec2.titleRes = R.string.help_dialog_section_pro_help_title;
        spec2.descriptionRes = R.string.help_dialog_section_pro_help_description;
        spec2.iconRes = R.drawable.ic_ip_act_niagara_pro;
        spec2.action = new ProAction(20, this);
        builder.add(spec2);

        final SectionSpec spec3 = new SectionSpec("help_request_feature");
        spec3.titleRes = R.string.help_dialog_section_feature_requests_title;
        spec3.descriptionRes = R.string.help_dialog_section_feature_requests_description;
        spec3.iconRes = R.drawable.ic_ip_act_light_bulb;
        spec3.action = new FeatureRequestAction(15, this);
        builder.add(spec3);

        final SectionSpec spec4 = new SectionSpec("help_report_bug");
        spec4.titleRes = R.string.help_dialog_section_bug_reports_title;
        spec4.descriptionRes = R.string.help_dialog_section_bug_reports_description;
        spec4.iconRes = R.drawable.ic_ip_act_bug;
        spec4.action = new BugReportAction(16, this);
        builder.add(spec4);

        // Unlike the sections, this entry has only a key and a title, with no description, icon or
        // action. It is placed between the first five sections and the last two.
        final CategorySpec spec5 = new CategorySpec("help_category_external");
        spec5.titleRes = R.string.need_help_with_something_else;
        builder.add(spec5);

        final SectionSpec spec6 = new SectionSpec("help_external_help_page");
        spec6.titleRes = R.string.help_dialog_open_help_page_title;
        spec6.descriptionRes = R.string.help_dialog_open_help_page_description;
        spec6.iconRes = R.drawable.ic_ip_act_help;
        spec6.action = new HelpPageAction(16, this);
        builder.add(spec6);

        final SectionSpec spec7 = new SectionSpec("help_contact_via_mail");
        spec7.titleRes = R.string.help_dialog_contact_support_title;
        spec7.descriptionRes = R.string.help_dialog_contact_support_description;
        spec7.iconRes = R.drawable.ic_ip_act_mail;
        spec7.action = new MailAction(16, this);
        builder.add(spec7);

        // The built screen is both added to the parent and returned, so the caller should not add
        // it a second time.
        final Screen ret = builder.build();
        parent.add(ret);
        return ret;
    }

    /**
     * Passes the fixed key "screen_help" to the base class and always sets the HELP_AND_FEEDBACK
     * category.
     */
    public HelpSettingsPage(final SettingsContext context, final DrawableLoader repository) {
        super(context, "screen_help");
        this.category = SettingsCategory.HELP_AND_FEEDBACK;
        this.repository = repository;
    }
}
