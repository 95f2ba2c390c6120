/*
 * Drives ValueHolder, built with a different integer kind in each test, against Robolectric views
 * and a set-up activity. The roles covered are a segment index, caption-descriptor parsing, image
 * MIME support, row bounds, menu and insets callbacks, permission results, JSON writing, actions
 * that start activities or confirm through a dialog, the help settings page and lookup of enum
 * constants by serialized form. Callbacks append to seen, so a test can check what reached them
 * and in what order. started runs pending main-looper work, then takes the next intent the
 * activity launched.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import bitpit.launcher.R;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ValueHolderTest {
    enum Mode implements SerializedEnum {
        ON, OFF;

        /**
         * Serialized forms are the lowercase constant names, "on" and "off".
         */
        public String getSerialized() {
            return name().toLowerCase();
        }
    }

    /**
     * JUnit creates a new instance for each test method, so every test gets a fresh activity and
     * an empty seen list.
     */
    final Activity activity = Robolectric.setupActivity(Activity.class);
    final List<Object> seen = new ArrayList<>();

    @Test
    public void singleSegmentIndex() {
        ViewCache uri = new ViewCache();
        ValueHolder index = new ValueHolder(3, uri);
        // For a duration of 9 the index gives a scale of 1 and a spacing equal to the 9 passed in,
        // and it has no minimum, reported as TimeHolder.UNSET.
        assertEquals(List.of(1L, 9L, TimeHolder.UNSET), List.of(index.getScale(9), index.getSpacing(0, 9), index.getMinValue(9, 1)));
        // Position 0 hands back the very holder the index was built with.
        assertSame(uri, index.getHolder(0));
    }

    @Test
    public void captionDescriptorsGiveFormats() {
        byte[] bytes = {10, 2, 9, 9, (byte) 134, 13, (byte) 0xE2, 'e', 'n', 'g', (byte) 0x85, 0x40, 0, 'd', 'e', 'u', 7, 0x40, 0};
        String formats = "";
        for (Object item : new ValueHolder(12, List.of()).parseCaptionFormats(new StreamInfo(bytes))) {
            FormatSource f = (FormatSource) item;
            // data is a list of byte arrays, and only the first byte of its first array is
            // printed, or null when there is no data.
            formats += f.mimeType + " " + f.language + " " + f.channel + " " + (f.data == null ? null : f.data.get(0)[0]) + ";";
        }
        // Two formats come out, in descriptor order; the second has channel 1 and no
        // initialization data.
        assertEquals("application/cea-708 eng 5 1;application/cea-608 deu 1 null;", formats);
    }

    @Test
    public void imageFormatSupport() {
        String[] types = {"image/png", "image/avif", "image/gif", "video/mp4", null};
        int[] support = new int[5];
        CaptionFormat format = new CaptionFormat();
        for (int i = 0; i < 5; i++) {
            format.mimeType = types[i];
            support[i] = ValueHolder.mimeTypeToFormat(new FormatSource(format));
        }
        // PNG and AVIF give 4, GIF gives 1, and a video or null MIME type gives 0.
        assertArrayEquals(new int[] {4, 4, 1, 0, 0}, support);
    }

    @Test
    public void boundsCallbacksMeasureTheRow() {
        CoordinatorLayout row = new CoordinatorLayout(activity);
        View child = new View(activity);
        ItemLayoutParams params = new ItemLayoutParams(40, 10);
        params.setMargins(3, 0, 4, 0);
        row.addView(child, params);
        child.setLeftTopRightBottom(20, 0, 60, 10);
        row.setLeftTopRightBottom(0, 0, 100, 10);
        row.setPadding(0, 0, 10, 0);
        ValueHolder bounds = new ValueHolder(5, new ScrollHolder(row));
        // getItemAt at getCount() - 1 reaches the child, so the single added view is the last
        // counted item.
        assertSame(child, bounds.getItemAt(bounds.getCount() - 1));
        // 90 is the row width 100 minus its right padding 10; 17 is the child's left edge 20 minus
        // its left margin 3; 64 is its right edge 60 plus its right margin 4.
        assertEquals(List.of(90, 17, 64), List.of(bounds.getScrollRange(), bounds.providePagerStart(child), bounds.providePagerMargin(child)));
    }

    @Test
    public void menuCallbacksReachTheToolbarsProviders() {
        ActionMenuView menuView = new ActionMenuView(activity);
        Toolbar toolbar = new Toolbar(activity);
        MenuItem item = new RoboMenuItem();
        MenuOwner owner = new MenuOwner() { };
        menuView.mMenuBuilderCallback = new MenuSource() {
            public void onMenuChanged(MenuOwner menu) { seen.add(menu); }
            public boolean onMenuItemSelected(MenuOwner menu, MenuItem selected) { return false; }
        };
        menuView.mOnMenuItemClickListener = new ToolbarListener(toolbar);
        // Recording the item and then yielding false declines the selection, so the next provider
        // still gets to see it.
        toolbar.mMenuHostHelper.providers.add(new MenuProviderEntry(selected -> seen.add(selected) && false));
        toolbar.mMenuHostHelper.providers.add(new MenuProviderEntry(selected -> selected == item));
        ValueHolder callback = new ValueHolder(6, menuView);
        // onMenuChanged is forwarded to the menu view's builder callback, which records the owner.
        callback.onMenuChanged(owner);
        // Selection runs through the toolbar listener to its providers in order: the first records
        // and declines, the second claims the item, so the result is true.
        assertTrue(callback.onMenuItemSelected(owner, item));
        assertEquals(List.of(owner, item), seen);
    }

    @Test
    public void insetsReachTheBehaviorsUntilConsumed() {
        CoordinatorLayout layout = new CoordinatorLayout(activity);
        WindowInsetsSnapshot none = new WindowInsetsSnapshot(0, 0, 0, 0);
        for (int i = 0; i < 2; i++) {
            View child = new View(activity);
            child.setFitsSystemWindows(true);
            ChildLayoutParams params = new ChildLayoutParams(1, 1);
            // Each behaviour records its view and returns the all-zero snapshot, which consumes
            // the insets.
            params.behavior = (view, insets) -> seen.add(view) ? none : null;
            layout.addView(child, params);
        }
        ValueHolder listener = new ValueHolder(7, layout);
        WindowInsetsSnapshot top = new WindowInsetsSnapshot(0, 24, 0, 0);
        // The listener returns the insets it was given. A non-zero top inset turns status-bar
        // background drawing on, which also clears willNotDraw.
        assertSame(top, listener.provideMode(layout, top));
        assertTrue(layout.mDrawStatusBarBackground && !layout.willNotDraw());
        // All-zero insets switch the background drawing off again and restore willNotDraw.
        listener.provideMode(layout, none);
        assertFalse(layout.mDrawStatusBarBackground || !layout.willNotDraw());
        // Only one behaviour call happened in total, for the first child; the second child's
        // behaviour never ran.
        assertEquals(List.of(layout.getChildAt(0)), seen);
    }

    @Test
    public void permissionResultsReachTheRequester() {
        PermissionHolder holder = new PermissionHolder();
        holder.category.add(new PermissionCategory("f", 7));
        // The requester concatenates the request code, the permission names and the two result
        // codes.
        holder.repository.requesters.put("f", (code, names, results) -> seen.add(code + String.join("", names) + results[0] + results[1]));
        ValueHolder callback = new ValueHolder(8, holder);
        // A TreeMap fixes the order a, b. The call passes code 7 from the "f" category, and grant
        // and denial become 0 and -1, the PackageManager values, giving "7ab0-1".
        callback.onPermissionsResult(new TreeMap<>(Map.of("a", true, "b", false)));
        // An empty result map reaches no requester, so nothing more is added to seen.
        callback.onPermissionsResult(Map.of());
        assertEquals(List.of("7ab0-1"), seen);
    }

    @Test
    public void writesJson() {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("n", null);
        value.put("l", List.of(1, "<\"x\">", Map.of()));
        // This writer pretty-prints with the two-space indent and omits the null entry. It writes
        // < and > as unicode escapes and backslash-escapes the quotes, and an empty map stays {}.
        assertEquals("{\n  \"l\": [\n    1,\n    \"\\u003c\\\"x\\\"\\u003e\",\n    {}\n  ]\n}",
                new ValueHolder(11, new WriterConfig("  ", false, false, true)).serialize(value));
    }

    String started() {
        // Idling runs posted main-looper work first, so intents started from a posted task are
        // recorded before the read. getNextStartedActivity consumes the intent it returns.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void telegramAndUninstallActions() {
        ActionSource source = new ActionSource() { };
        // Kind 10 around a TelegramHolder starts a VIEW intent for its link straight away.
        new ValueHolder(10, new TelegramHolder(activity)).onAction(source, new ActionTarget(new View(activity)));
        assertEquals(Intent.ACTION_VIEW + " https://example.com/telegram", started());
        HolderHost host = new HolderHost(activity);
        ValueHolder action = new ValueHolder(4, host);
        // Kind 4 only asks for confirmation at first; started here drains the looper and discards
        // whatever intent was recorded.
        action.onAction(source, new ActionTarget(null));
        started();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        action.onAction(source, new ActionTarget(null));
        // A second action starts nothing, and the first dialog is no longer showing.
        assertFalse(started() != null || first.isShowing());
        // Only the positive button of the latest dialog starts the DELETE intent for the app's own
        // package.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Intent.ACTION_DELETE + " package:bitpit.launcher", started());
    }

    @Test
    public void helpScreenSectionsOpenTheirPages() {
        HelpSettingsPage page = new HelpSettingsPage(new SettingsContext(activity), new HelpRepository());
        ScreenBuilder root = new ScreenBuilder(null, "root");
        Screen screen = page.createScreen(null, root);
        assertEquals(List.of(screen), root.items);
        // createScreen adds exactly one screen to the root, hidden, under the help category title.
        assertTrue(screen.key.equals("screen_help") && !screen.visible && screen.titleRes == R.string.pref_category_help);
        assertSame(SettingsCategory.HELP_AND_FEEDBACK, page.getCategory());
        // The how-to section (the first) shows the help list on the settings screen: HomePromptsTest opens it there.
        for (Object item : screen.items.subList(1, screen.items.size())) {
            if (item instanceof SectionSpec) {
                // Each section's action returns false after starting its activity.
                assertFalse(((SectionSpec) item).action.onAction(new ActionSource() { }, new ActionTarget(null)));
                // substring(22) strips the "android.intent.action." prefix, which is 22 characters
                // long, leaving the short action name, then a space and the data URI with the
                // shared site prefix removed.
                seen.add(((SectionSpec) item).key + " " + started().substring(22).replace("https://example.com/", ""));
            } else {
                seen.add(((CategorySpec) item).key);
            }
        }
        // Sections contribute their key plus the started intent, while a CategorySpec contributes
        // only its key, all in screen order.
        assertEquals(List.of("help_community VIEW telegram", "help_pro VIEW help/pro",
                "help_request_feature VIEW help/feature-requests", "help_report_bug VIEW help/bug-reports", "help_category_external",
                "help_external_help_page VIEW help", "help_contact_via_mail SENDTO mailto:support@example.com"), seen);
    }

    @Test
    public void enumsByTheirSerializedFormAndSharedInstance() {
        // Built from the enum class, the holder finds constants by their getSerialized value.
        ValueHolder map = new ValueHolder(Mode.class);
        assertSame(Mode.OFF, map.toEnum("off"));
        // Lookup is exact against the serialized form, so the constant name "OFF" is refused with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> map.toEnum("OFF"));
        // Repeated calls return one and the same shared object.
        assertSame(ValueHolder.getSharedInstance(), ValueHolder.getSharedInstance());
    }
}
