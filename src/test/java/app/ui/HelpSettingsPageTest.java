package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import bitpit.launcher.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpSettingsPageTest {
    final Application app = RuntimeEnvironment.getApplication();
    final HelpSettingsPage page = new HelpSettingsPage(new SettingsContext(app), new HelpRepository());

    @Test
    public void buildsTheHelpScreenWhoseSectionsOpenTheirPages() {
        ScreenBuilder root = new ScreenBuilder(null, "root");
        Screen screen = page.createScreen(null, root);
        assertEquals(List.of(screen), root.items);
        assertTrue(screen.key.equals("screen_help") && !screen.visible && screen.titleRes == R.string.pref_category_help);
        assertSame(SettingsCategory.HELP_AND_FEEDBACK, page.getCategory());
        List<String> items = new ArrayList<>();
        for (Object item : screen.items) {
            if (item instanceof SectionSpec) {
                assertFalse(((SectionSpec) item).action.onAction(new ActionSource() { }, new ActionTarget(null)));
                Intent intent = shadowOf(app).getNextStartedActivity();
                items.add(((SectionSpec) item).key + " " + intent.getAction().substring(22) + " " + intent.getDataString());
            } else {
                items.add(((CategorySpec) item).key);
            }
        }
        assertEquals(List.of("help_how_to VIEW https://example.com/help/how-to", "help_community VIEW https://example.com/telegram",
                "help_pro VIEW https://example.com/help/pro", "help_request_feature VIEW https://example.com/help/feature-requests",
                "help_report_bug VIEW https://example.com/help/bug-reports", "help_category_external",
                "help_external_help_page VIEW https://example.com/help", "help_contact_via_mail SENDTO mailto:support@example.com"), items);
    }
}
