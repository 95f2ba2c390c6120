/*
 * Shows the settings as a vertical list of text rows inside a scroll view. onCreate asks
 * HelpSettingsPage for the Help screen and turns each item into a row: a section becomes a
 * clickable row with title, description and icon, any other item a plain heading. showHelpList
 * swaps those rows for a text field and the rows of a grouped list held by a SearchHost, and
 * showItems rebuilds those rows after each choice.
 */
package bitpit.launcher.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.ActionSource;
import app.ui.ActionTarget;
import app.ui.BaseActivity;
import app.ui.CategorySpec;
import app.ui.GroupedListViewModel;
import app.ui.HelpRepository;
import app.ui.HelpSettingsPage;
import app.ui.ItemFactory;
import app.ui.ListItem;
import app.ui.Screen;
import app.ui.ScreenBuilder;
import app.ui.SearchHost;
import app.ui.SectionSpec;
import app.ui.SettingsContext;
import app.ui.ToolbarHost;

/** The settings, opened by a long press on the home screen: the Help screen that HelpSettingsPage builds. */
public class SettingsActivity extends BaseActivity implements ActionSource {
    /**
     * The one container that row, showHelpList and showItems add to or clear.
     */
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        Screen screen = new HelpSettingsPage(new SettingsContext(this), new HelpRepository()).createScreen(this, new ScreenBuilder(null, "settings"));
        setTitle(screen.titleRes);
        for (Object item : screen.items) {
            if (item instanceof SectionSpec) {
                SectionSpec section = (SectionSpec) item;
                // Each listener captures its own section, so a click runs that section's action
                // with the clicked row as the target.
                TextView row = row(getText(section.titleRes) + "\n" + getText(section.descriptionRes), v -> section.action.onAction(this, new ActionTarget(v)));
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(section.iconRes, 0, 0, 0);
            } else {
                // Any item that is not a SectionSpec is cast to CategorySpec and shown as a
                // heading with no click action.
                row(getText(((CategorySpec) item).titleRes), null);
            }
        }
    }

    /** Shows the grouped help list in place of the Help screen, under the field that takes the list's keyboard command. */
    public void showHelpList() {
        // Clears the Help screen rows so the field becomes child 0, which showItems keeps.
        list.removeAllViews();
        EditText field = new EditText(this);
        list.addView(field);
        SearchHost host = new SearchHost(new ToolbarHost(field));
        host.model = new GroupedListViewModel(host, new ItemFactory());
        host.refresh();
        showItems(host);
    }

    /** The list's items under its current path; choosing one opens its own path. */
    private void showItems(SearchHost host) {
        // Removes every row below the field; with only the field present the count is 0 and
        // nothing is removed.
        list.removeViews(1, list.getChildCount() - 1);
        for (Object value : host.items) {
            ListItem item = (ListItem) value;
            // A row holds the title alone when the item has no description, else the title and
            // description on two lines.
            row(item.description == null ? item.title : item.title + "\n" + item.description, v -> {
                item.clickAction.invoke();
                // Rebuilds the rows from host.items once the item's action has run, so the list
                // follows the path that action opened.
                showItems(host);
            });
        }
    }

    private TextView row(CharSequence text, View.OnClickListener listener) {
        TextView row = new TextView(this);
        row.setText(text);
        // Padding is in pixels, so it is the same pixel count on every screen density.
        row.setPadding(32, 16, 32, 16);
        row.setOnClickListener(listener);
        list.addView(row);
        return row;
    }
}
