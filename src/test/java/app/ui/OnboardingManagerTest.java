/*
 * Checks how OnboardingManager decides which prompts are enabled from its shown-flag bits, pro
 * status, settings and remote flags, and how it dispatches them. It also checks how HomeActivity's
 * prompt container reflects those choices. The manager comes from Koin, so clicks in the activity
 * show up in the flags a test reads. Flags persist to shared preferences under the
 * ONBOARDING_FLAGS key, and a flag change or remote update dispatches again and refreshes the
 * shown prompts.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import bitpit.launcher.R;
import bitpit.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnboardingManagerTest {
    private static final String WELLBEING = "allow_wellbeing_opt_in_prompt";
    private static final String LINK_EMAIL = "show_link_email_tip";

    private final Context context = RuntimeEnvironment.getApplication();

    private OnboardingManager manager() {
        // Resolved from Koin on each call; tests rely on it returning the same manager the
        // activity uses.
        return KoinJavaComponent.get(OnboardingManager.class);
    }

    private ViewGroup homePrompts() {
        return Robolectric.setupActivity(HomeActivity.class).findViewById(R.id.prompts);
    }

    private static List<String> titles(ViewGroup prompts) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < prompts.getChildCount(); i++) {
            titles.add(text(prompts.getChildAt(i), R.id.prompt_title));
        }
        return titles;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private List<String> strings(int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(context.getString(id));
        }
        return texts;
    }

    @Test
    public void freshFreeUserGetsEveryAvailablePromptDispatchedInBitOrderAndSeesTheUnshownOnes() {
        ViewGroup prompts = homePrompts();

        // A fresh free install starts at 1550265. Every available prompt is dispatched in bit
        // order, yet only the three whose shown bit is clear appear in the container.
        assertEquals(1550265L, manager().flags);
        assertEquals(Arrays.asList(PromptId.HIDE_APPS_ONBOARDING, PromptId.NOTIFICATION_ONBOARDING,
                PromptId.LEFT_ALPHABET_ONBOARDING, PromptId.ONBOARDING_BUNDLE, PromptId.SEARCH_GESTURE_CHANGED,
                PromptId.FAMILIARIZE_ONBOARDING, PromptId.SETTINGS_ONBOARDING, PromptId.INVITE_ACCEPTED,
                PromptId.FREE_ONBOARDING_THEMES, PromptId.RIGHT_ALPHABET_ONBOARDING,
                PromptId.QUICK_LOCK_ACCESSIBILITY_ONBOARDING), new ArrayList<>(manager().dispatcher.dispatched));
        assertEquals(strings(R.string.onboarding_bundle_v2, R.string.theme_tip_title_v2,
                R.string.quick_lock_accessibility_onboarding_message_v2), titles(prompts));
    }

    @Test
    public void isPromptEnabledFollowsShownBitProNotificationAndRemoteRules() {
        OnboardingManager manager = manager();
        assertTrue(manager.isPromptEnabled(PromptId.ONBOARDING_BUNDLE));
        // SETTINGS_ONBOARDING's bit is already set in the starting flags, so it counts as shown.
        assertFalse("shown", manager.isPromptEnabled(PromptId.SETTINGS_ONBOARDING));

        // Clearing bit 1 unshows the calendar prompt, which still needs pro status to be enabled.
        manager.setFlag(false, 1L);
        assertFalse("free", manager.isPromptEnabled(PromptId.PRO_ONBOARDING_CALENDAR));
        manager.remoteFlags.proStatusSource.setProStatus(new ProStatus(true));
        assertTrue("pro", manager.isPromptEnabled(PromptId.PRO_ONBOARDING_CALENDAR));

        // With bit 16 cleared, the notification prompt follows the notifications setting: disabled
        // while it is off, enabled once it is on.
        manager.setFlag(false, 16L);
        assertFalse(manager.isPromptEnabled(PromptId.NOTIFICATION_ONBOARDING));
        manager.settings.notificationsEnabled = true;
        assertTrue(manager.isPromptEnabled(PromptId.NOTIFICATION_ONBOARDING));

        // An unset remote flag and a false one both keep the wellbeing prompt off; only true
        // enables it.
        assertFalse("remote null", manager.isPromptEnabled(PromptId.WELLBEING_ANALYTICS_OPT_IN));
        manager.remoteFlags.put(WELLBEING, false);
        assertFalse("remote false", manager.isPromptEnabled(PromptId.WELLBEING_ANALYTICS_OPT_IN));
        manager.remoteFlags.put(WELLBEING, true);
        assertTrue(manager.isPromptEnabled(PromptId.WELLBEING_ANALYTICS_OPT_IN));
    }

    @Test
    public void closingAPromptSetsItsFlagStoresItAndDispatchesAgain() {
        ViewGroup prompts = homePrompts();
        OnboardingManager manager = manager();

        prompts.getChildAt(0).findViewById(R.id.prompt_close).performClick();

        // Closing the first shown prompt, the onboarding bundle, sets bit 64: 1550265 | 64 =
        // 1550329. The same value is written to preferences.
        assertEquals(1550265L | 64L, manager.flags);
        assertEquals(manager.flags, manager.preferences.getLong("bitpit.launcher.key.ONBOARDING_FLAGS", 0L));
        assertEquals(strings(R.string.theme_tip_title_v2, R.string.quick_lock_accessibility_onboarding_message_v2),
                titles(prompts));
        // setFlag returns whether the flags changed. Clearing bit 64 again brings the prompt back,
        // so the container returns to three.
        assertFalse("unchanged", manager.setFlag(true, 64L));
        assertTrue(manager.setFlag(false, 64L));
        assertEquals(3, prompts.getChildCount());
    }

    @Test
    public void becomingProMarksTheFreeThemesTipShownAndShowsTheProPrompts() {
        ViewGroup prompts = homePrompts();
        OnboardingManager manager = manager();

        manager.remoteFlags.proStatusSource.setProStatus(new ProStatus(true));

        // Pro status sets bit 524288, marking the free-themes tip shown, so its title leaves the
        // list and the pro bundle joins it.
        assertEquals(524288L, manager.flags & 524288L);
        assertEquals(strings(R.string.onboarding_bundle_v2, R.string.quick_lock_accessibility_onboarding_message_v2,
                R.string.pro_bundle), titles(prompts));
    }

    @Test
    public void aRemoteFlagUpdateRefreshesTheRemotePrompts() {
        ViewGroup prompts = homePrompts();

        manager().remoteFlags.put(WELLBEING, true);

        // The remote update adds the wellbeing prompt as the fourth title without restarting the
        // activity.
        assertEquals(context.getString(R.string.wellbeing_research_opt_in), titles(prompts).get(3));
    }

    @Test
    public void eachPromptViewShowsItsOwnTitleButtonAndIcon() {
        OnboardingManager manager = manager();
        PromptHost host = new PromptHost(new PromptViewFactory(context), new LinearLayout(context));
        HashSet<String> titles = new HashSet<>();
        for (PromptId id : PromptId.values()) {
            PromptView view = manager.buildPromptView(id, host);
            // PRO_PROMOTION builds no view. Every other id gets a non-empty button, and all but
            // the quick-lock prompt show a close button.
            if (id == PromptId.PRO_PROMOTION) {
                assertNull("no view of its own", view);
                continue;
            }
            assertFalse(id.name(), text(view, R.id.prompt_button).isEmpty());
            titles.add(text(view, R.id.prompt_title));
            assertEquals(id.name(), id != PromptId.QUICK_LOCK_ACCESSIBILITY_ONBOARDING,
                    view.findViewById(R.id.prompt_close).getVisibility() == View.VISIBLE);
        }
        // Across the ids that have views, the titles come to 20 distinct strings.
        assertEquals(20, titles.size());
        PromptView notification = manager.buildPromptView(PromptId.NOTIFICATION_ONBOARDING, host);
        assertEquals(strings(R.string.notification_onboarding_title_v2, R.string.button_enable),
                Arrays.asList(text(notification, R.id.prompt_title), text(notification, R.id.prompt_button)));
    }

    @Test
    public void anUnknownPromptOrFlagIsDisabledAndAFlagWithoutPromptIsStillStored() {
        OnboardingManager manager = manager();
        assertFalse(manager.isPromptEnabled(null));
        // Bit 2 belongs to no prompt, yet setting bits 1 and 2 returns true and persists. 1550265
        // already has bit 1, so the stored value is 1550265 | 3 = 1550267.
        assertNull(manager.findPromptId(2L));
        assertTrue(manager.setFlag(true, 3L));
        assertEquals(1550265L | 3L, manager.preferences.getLong("bitpit.launcher.key.ONBOARDING_FLAGS", 0L));
    }

    @Test
    public void remoteFlagsThatAreNullOrFalseBothKeepTheirPromptsOutOfTheMask() {
        for (Boolean value : new Boolean[]{null, false, true}) {
            ProStatusController pro = new ProStatusController();
            pro.setProStatus(new ProStatus(true));
            RemoteConfigStore remote = new RemoteConfigStore(pro);
            remote.put(WELLBEING, value);
            remote.put(LINK_EMAIL, value);
            PromptDispatcher dispatcher = new PromptDispatcher();
            // Each pass uses its own preferences file (tnull, tfalse, ttrue) so earlier flags
            // can't leak in, and constructing the manager is enough to dispatch.
            new OnboardingManager(new AppSettings(), remote, context.getSharedPreferences("t" + value, 0), pro,
                    dispatcher, null, new WidgetUpdater(), new Navigator(context), new PromoConfig(null, null, null));
            boolean on = Boolean.TRUE.equals(value);
            assertEquals("wellbeing " + value, on, dispatcher.dispatched.contains(PromptId.WELLBEING_ANALYTICS_OPT_IN));
            assertEquals("link email " + value, on, dispatcher.dispatched.contains(PromptId.PRO_ONBOARDING_LINK_EMAIL));
        }
    }
}
