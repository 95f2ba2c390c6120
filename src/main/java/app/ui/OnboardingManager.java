/*
 * Tracks which onboarding and tip prompts count as shown, using one bit per prompt in a long that
 * is stored in SharedPreferences, and decides which prompts to offer. The constructor loads that
 * mask, binds each bit to a PromptId, then calls refreshFlags. refreshFlags builds the set of
 * prompts that can appear for the current pro status, remote config and device, and passes each
 * one to the PromptDispatcher together with this object. The dispatcher can then ask
 * isPromptEnabled, which goes through shouldShow, and buildPromptView, which creates the view.
 * Within this class, setFlag is the one place that changes the mask after construction; it
 * persists the change and dispatches that bit's prompt again.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Build;

import bitpit.launcher.R;
import bitpit.launcher.util.SwitchCaseException;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OnboardingManager implements KoinAware, PromptGate, PromptFactory,
        ProStatusListener, PromptRefresher {
    public final AppSettings settings;
    public final RemoteConfigStore remoteFlags;
    public final SharedPreferences preferences;
    public final ControllerProvider controllers;
    public final PromptDispatcher dispatcher;
    public final EventSink eventSink;
    public final WidgetUpdater widgetUpdater;
    public final Navigator navigator;
    public final PromoController promoController;

    /**
     * A set bit means the prompt bound to that bit counts as shown, so shouldShow returns false
     * for it; a clear bit lets the other checks in shouldShow decide.
     */
    public long flags;

    /**
     * Lookup table for both directions: findPromptId scans it by bit and isPromptEnabled scans it
     * by id. Both are linear scans where the first match wins, and no bit or id appears twice.
     */
    public final List<Prompt> prompts;

    public OnboardingManager(
            AppSettings settings,
            RemoteConfigStore remoteFlags,
            SharedPreferences preferences,
            ControllerProvider controllers,
            PromptDispatcher dispatcher,
            EventSink eventSink,
            WidgetUpdater widgetUpdater,
            Navigator navigator,
            PromoConfig promoConfig
    ) {
        this.settings = settings;
        this.remoteFlags = remoteFlags;
        this.preferences = preferences;
        this.controllers = controllers;
        this.dispatcher = dispatcher;
        this.eventSink = eventSink;
        this.widgetUpdater = widgetUpdater;
        this.navigator = navigator;

        this.promoController = new PromoController(
                promoConfig.onRefresh,
                promoConfig.onDismiss,
                promoConfig.onStatusChanged,
                this
        );

        // With no stored value, the default mask 1550265L applies, so the bits it sets count as
        // shown on a fresh install.
        this.flags = preferences.getLong("bitpit.launcher.key.ONBOARDING_FLAGS", 1550265L);

        // Each prompt is bound to one bit of the stored onboarding flags
        this.prompts = CollectionsKt.listOf(new Prompt[]{
                new Prompt(1L, PromptId.PRO_ONBOARDING_CALENDAR),
                new Prompt(4L, PromptId.PRO_PROMOTION),
                new Prompt(8L, PromptId.HIDE_APPS_ONBOARDING),
                new Prompt(16L, PromptId.NOTIFICATION_ONBOARDING),
                new Prompt(32L, PromptId.LEFT_ALPHABET_ONBOARDING),
                new Prompt(1048576L, PromptId.RIGHT_ALPHABET_ONBOARDING),
                new Prompt(64L, PromptId.ONBOARDING_BUNDLE),
                new Prompt(2097152L, PromptId.QUICK_LOCK_ACCESSIBILITY_ONBOARDING),
                new Prompt(128L, PromptId.SEARCH_GESTURE_CHANGED),
                new Prompt(256L, PromptId.FAMILIARIZE_ONBOARDING),
                new Prompt(512L, PromptId.SETTINGS_ONBOARDING),
                new Prompt(1024L, PromptId.PRO_ONBOARDING_WEATHER),
                new Prompt(2048L, PromptId.WELLBEING_ANALYTICS_OPT_IN),
                new Prompt(4096L, PromptId.XIAOMI_FULL_SCREEN_GESTURES_MIUI_12),
                new Prompt(8192L, PromptId.PRO_ONBOARDING_ENABLE_MEDIA_SECTION),
                new Prompt(16384L, PromptId.PRO_ONBOARDING_BUNDLE),
                new Prompt(32768L, PromptId.PRO_ONBOARDING_ICON_ASSISTANT),
                new Prompt(65536L, PromptId.PRO_ONBOARDING_LINK_EMAIL),
                new Prompt(262144L, PromptId.PRO_ONBOARDING_THEMES),
                new Prompt(524288L, PromptId.FREE_ONBOARDING_THEMES),
                new Prompt(131072L, PromptId.INVITE_ACCEPTED)
        });

        // Must run after prompts is assigned, because it reaches findPromptId, which iterates
        // prompts. It also casts controllers to ProStatusController, so the provider passed in
        // must be one.
        this.refreshFlags();
        ControllerProvider.attach(controllers, this);
        // Registers for pro status changes so onProStatusChanged is called when the status
        // changes.
        this.remoteFlags.proStatusSource.register(this);
    }

    /**
     * Clears bit 16384 (PRO_ONBOARDING_BUNDLE) through setFlag, so the shown check in shouldShow
     * no longer rejects it. If the bit is already clear, nothing is stored or dispatched.
     */
    public void dismissProBundle() {
        setFlag(false, 16384L);
    }

    /**
     * Starts from a mask picked by pro status, drops or adds single bits by remote config and
     * device, then dispatches the prompt of each remaining bit from low to high.
     */
    public void refreshFlags() {
        final boolean isPro = ((ProStatusController) controllers).getProStatus().isPro;

        long availableFlags = isPro ? 3665913L : 3804152L;

        // Show wellbeing analytics opt-in prompt based on remote config flag
        if ((availableFlags & 0x800L) == 2048L &&
                !Intrinsics.areEqual(remoteFlags.get("allow_wellbeing_opt_in_prompt"), Boolean.TRUE)) {
            availableFlags = availableFlags & ~0x800L;
        }

        // Show link email tip
        final Boolean linkEmailTip = remoteFlags.get("show_link_email_tip");
        // A missing key counts as false, so the link email bit 65536 is dropped.
        final boolean showLinkEmailTip = linkEmailTip != null ? linkEmailTip.booleanValue() : false;
        if (((availableFlags & 0x10000L) == 65536L) && !showLinkEmailTip) {
            availableFlags = availableFlags & ~0x10000L;
        }

        // The MIUI gesture prompt is only considered when DebugFlags.ENABLED is set on a Xiaomi
        // device.
        if (DeviceInfo.isManufacturer("xiaomi") && DebugFlags.ENABLED) {
            final String version = Build.VERSION.INCREMENTAL;
            // Only versions containing 'V' are parsed. Parsing takes the characters from index 1
            // up to the dot.
            if (StringUtils.contains(version, 'V')) {
                final int index = StringUtils.indexOf(version, '.', 0, 6);
                if (index >= 0) {
                    // Example: "V12.0.5.0.QCRMIXM"
                    final Integer major = StringsKt.toIntOrNull(version.substring(1, index));
                    if (major != null && major.intValue() >= 12) {
                        availableFlags |= 0x1000L;
                    }
                }
            }
        }

        // Already shown
        if ((flags & availableFlags) == availableFlags) {
            return;
        }

        // Dispatch order follows ascending bit value, not the order of the prompts list. For
        // example, bits 32 and 1048576 go out as LEFT_ALPHABET before RIGHT_ALPHABET.
        for (int i = 0; i < Long.SIZE; i++) {
            final long flag = 1L << i;

            // Stop when flags get too high
            if (flag > availableFlags && availableFlags >= 0L) {
                break;
            }

            // Skip flags that are not available
            if ((flag & availableFlags) != flag) {
                continue;
            }

            // For a bit with no entry in prompts, findPromptId logs the bit and returns null, and
            // that null is passed on.
            dispatcher.show(findPromptId(flag), this);
        }
    }

    @Override
    public boolean isPromptEnabled(PromptId promptId) {
        Prompt prompt = null;
        for (Prompt candidate : prompts) {
            if (candidate.id == promptId) {
                prompt = candidate;
                break;
            }
        }
        if (prompt != null) {
            return shouldShow(prompt.flag);
        }

        Logger.log(promptId);
        return false;
    }

    @Override
    public void onProStatusChanged(ProStatus status) {
        if (status.isPro) {
            setFlag(true, 524288L);
        }

        Scheduler.schedule(386049L, new OnboardingCallback(this, 0));
    }

    /**
     * Clears bit 64 (ONBOARDING_BUNDLE) through setFlag, which persists the change and dispatches
     * that prompt again when the bit was set.
     */
    public void dismissOnboardingBundle() {
        setFlag(false, 64L);
    }

    @Override
    public void refreshPrompts() {
        final PromptId wellbeingPrompt = findPromptId(2048L);
        final PromptDispatcher dispatcher = this.dispatcher;
        dispatcher.show(wellbeingPrompt, this);

        final Boolean linkEmailTip = remoteFlags.get("show_link_email_tip");
        if (linkEmailTip != null ? linkEmailTip.booleanValue() : false) {
            dispatcher.show(findPromptId(65536L), this);
        }
    }

    /**
     * The checks run in order: already shown, pro-only mask, notifications, remote config, default
     * true. For example, shouldShow(16) with bit 16 clear falls outside 0x5e401 and returns
     * settings.notificationsEnabled. A flag of 0 always returns false, because (flags & 0) == 0.
     */
    public boolean shouldShow(long flag) {
        // Already shown
        if ((flags & flag) == flag) {
            return false;
        }

        // A flag whose bits all lie inside the mask 0x5e401 is shown only while the user is pro.
        if ((0x5e401L & flag) == flag) {
            return ((ProStatusController) controllers).getProStatus().isPro;
        } else if (flag == 16L) {
            // Show prompt only if notifications are enabled
            return settings.notificationsEnabled;
        } else if (flag == 2048L) {
            // Show wellbeing analytics opt-in prompt based on remote config flag
            return Intrinsics.areEqual(remoteFlags.get("allow_wellbeing_opt_in_prompt"), Boolean.TRUE);
        } else {
            // Show everything else by default
            return true;
        }
    }

    /**
     * Compares the unboxed Long of each entry. It returns null, after logging the flag as a
     * decimal string, when no entry matches or the matching entry has a null id.
     */
    public PromptId findPromptId(long flag) {
        Prompt prompt = null;
        for (Prompt candidate : prompts) {
            if (candidate.flag.longValue() == flag) {
                prompt = candidate;
                break;
            }
        }
        if (prompt != null) {
            final PromptId promptId = prompt.id;
            if (promptId != null) {
                return promptId;
            }
        }

        Logger.log(String.valueOf(flag));
        return null;
    }

    /**
     * The boolean is the wanted state of the bits in flagId. The method returns false without side
     * effects when that state already holds. Example: with flags 0b0100, setFlag(true, 4) sees (4
     * & 4) == 4, so true == true and it returns false. setFlag(false, 4) instead sets flags to 0,
     * stores it, dispatches, and returns true.
     */
    public boolean setFlag(boolean flag, long flagId) {
        final long current = flags;
        if (((flagId & current) == flagId) == flag) {
            return false;
        }

        // The field is updated before storing and dispatching, so shouldShow calls made during
        // dispatch see the new state.
        this.flags = flag ? current | flagId : current & (~flagId);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("bitpit.launcher.key.ONBOARDING_FLAGS", flags);
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting a result.
        editor.apply();

        // A SwitchCaseException from the dispatcher is swallowed, so the stored change stands and
        // true is returned. Other exceptions propagate after the change is already stored.
        try {
            dispatcher.show(findPromptId(flagId), this);
        } catch (SwitchCaseException ignored) {
        }

        return true;
    }

    @Override
    public PromptView buildPromptView(PromptId promptId, PromptHost host) {
        switch (promptId) {
            case PRO_ONBOARDING_CALENDAR:
                return proOnboardingCalendar(host);
            case PRO_ONBOARDING_WEATHER:
                return proOnboardingWeather(host);
            case PRO_ONBOARDING_ENABLE_MEDIA_SECTION:
                return proOnboardingBundleEnableMediaSection(host);
            case PRO_ONBOARDING_BUNDLE:
                return proOnboardingBundle(host);
            case PRO_ONBOARDING_ICON_ASSISTANT:
                return proOnboardingIconAssistant(host);
            case PRO_ONBOARDING_LINK_EMAIL:
                return proOnboardingLinkEmail(host);
            case PRO_ONBOARDING_THEMES:
                return proOnboardingThemesProTip(host);
            case FREE_ONBOARDING_THEMES:
                return freeOnboardingThemesTip(host);
            case NOTIFICATION_ONBOARDING:
                return notificationOnboarding(host);
            case SETTINGS_ONBOARDING:
                return settingsOnboarding(host);
            case LEFT_ALPHABET_ONBOARDING:
                return leftAlphabetOnboarding(host);
            case RIGHT_ALPHABET_ONBOARDING:
                return rightAlphabetOnboarding(host);
            case HIDE_APPS_ONBOARDING:
                return hideAppsOnboarding(host);
            case QUICK_LOCK_ACCESSIBILITY_ONBOARDING:
                return quickLockAccessibilityOnboarding(host);
            case ONBOARDING_BUNDLE:
                return onboardingBundle(host);
            case SEARCH_GESTURE_CHANGED:
                return searchGestureChanged(host);
            case FAMILIARIZE_ONBOARDING:
                return familiarizeOnboarding(host);
            case INVITE_ACCEPTED:
                return inviteAcceptedTip(host);
            case WELLBEING_ANALYTICS_OPT_IN:
                return wellbeingResearchOptIn(host);
            case XIAOMI_FULL_SCREEN_GESTURES_MIUI_12:
                return xiaomiFullScreenGesturesMiui12(host);
        }

        Logger.log(promptId);
        return null;
    }

    /**
     * Every builder has the same shape: host.owner cast to PromptViewFactory, the host, a message
     * string, null, a button label, an icon, a primary and a secondary callback bound to this, and
     * 212. The integers given to the callbacks differ from builder to builder.
     */
    private PromptView notificationOnboarding(PromptHost host) {
        return PromptViewFactory.create((PromptViewFactory) host.owner, host, R.string.notification_onboarding_title_v2, null, R.string.button_enable, R.drawable.ic_ip_act_message, new OnboardingCallback(this, 8), new SharedCallback(23, this), 212);
    }

    private PromptView settingsOnboarding(PromptHost host) {
        return PromptViewFactory.create((PromptViewFactory) host.owner, host, R.string.settings_onboarding_message_v2, null, R.string.button_got_it, R.drawable.ic_ip_act_settings, new OnboardingCallback(this, 20), new OnboardingSecondaryCallback(this, 13), 212);
    }

    private PromptView leftAlphabetOnboarding(PromptHost host) {
        return PromptViewFactory.create((PromptViewFactory) host.owner, host, R.string.left_alphabet_onboarding_message, null, R.string.button_got_it, R.drawable.ic_ip_act_arrow_back, new OnboardingCallback(this, 14), new OnboardingSecondaryCallback(this, 5), 212);
    }

    private PromptView rightAlphabetOnboarding(PromptHost host) {
        return PromptViewFactory.create((PromptViewFactory) host.owner, host, R.string.right_alphabet_onboarding_message, null, R.string.button_show_me_how, R.drawable.ic_ip_act_gesture_tap, new OnboardingCallback(this, 15), new OnboardingSecondaryCallback(this, 6), 212);
    }

    private PromptView hideAppsOnboarding(PromptHost host) {
        return PromptViewFactory.create((PromptViewFactory) host.owner, host, R.string.hide_apps_optimize_app_list_message_v2, null, R.string.hide_apps_optimize_app_list_button_v2, R.drawable.ic_ip_act_clean_up, new OnboardingCallback(this, 6), new SharedCallback(17, this), 212);
    }

    private PromptView quickLockAccessibilityOnboarding(PromptHost host) {
        // The only builder that passes null as its primary callback.
        return PromptViewFactory.create((PromptViewFactory) host.owner, host, R.string.quick_lock_accessibility_onboarding_message_v2, null, R.string.button_learn_more, R.drawable.ic_ip_act_info, null, new OnboardingSecondaryCallback(this, 4), 212);
    }

    private PromptView onboardingBundle(PromptHost host) {
        return PromptViewFactory.create((PromptViewFactory) host.owner, host, R.string.onboarding_bundle_v2, null, R.string.onboarding_button_see_tips, R.drawable.ic_ip_act_light_bulb, new OnboardingCallback(this, 16), new OnboardingSecondaryCallback(this, 7), 212);
    }

    private PromptView searchGestureChanged(PromptHost host) {
        return PromptViewFactory.create((PromptViewFactory) host.owner, host, R.string.pref_search_gesture_change_message, null, R.string.button_great, R.drawable.ic_ip_act_gesture_swipe_up, new OnboardingCallback(this, 12), new OnboardingSecondaryCallback(this, 8), 212);
    }

    private PromptView familiarizeOnboarding(PromptHost host) {
        return PromptViewFactory.create((PromptViewFactory) host.owner, host, R.string.familiarize_onboarding_message_v2, null, R.string.button_got_it, R.drawable.ic_ip_act_trending_up, new OnboardingCallback(this, 19), new OnboardingSecondaryCallback(this, 12), 212);
    }

    private PromptView proOnboardingBundle(PromptHost host) {
        return PromptViewFactory.create((PromptViewFactory) host.owner, host, R.string.pro_bundle, null, R.string.pro_bundle_button_v2, R.drawable.ic_ip_act_niagara_pro, new OnboardingCallback(this, 5), new OnboardingSecondaryCallback(this, 0), 212);
    }

    private PromptView proOnboardingWeather(PromptHost host) {
        return PromptViewFactory.create((PromptViewFactory) host.owner, host, R.string.pro_bundle_weather_tip_message_v2, null, R.string.button_learn_more, R.drawable.ic_ip_act_sun, new OnboardingCallback(this, 2), new SharedCallback(18, this), 212);
    }

    private PromptView proOnboardingCalendar(PromptHost host) {
        return PromptViewFactory.create((PromptViewFactory) host.owner, host, R.string.pro_bundle_agenda_tip_message_v2, null, R.string.button_learn_more, R.drawable.ic_ip_act_event, new OnboardingCallback(this, 1), new SharedCallback(16, this), 212);
    }

    private PromptView proOnboardingBundleEnableMediaSection(PromptHost host) {
        return PromptViewFactory.create((PromptViewFactory) host.owner, host, R.string.pro_bundle_music_apps_tip_message_v2, null, R.string.button_learn_more, R.drawable.ic_ip_cat_music, new OnboardingCallback(this, 4), new SharedCallback(20, this), 212);
    }

    private PromptView proOnboardingIconAssistant(PromptHost host) {
        return PromptViewFactory.create((PromptViewFactory) host.owner, host, R.string.icon_assistant_benefit, null, R.string.button_learn_more, R.drawable.ic_ip_act_pen_tool, new OnboardingCallback(this, 7), new SharedCallback(21, this), 212);
    }

    private PromptView proOnboardingLinkEmail(PromptHost host) {
        return PromptViewFactory.create((PromptViewFactory) host.owner, host, R.string.account_add_email_dialog_title, null, R.string.button_learn_more, R.drawable.ic_ip_act_mail, new OnboardingCallback(this, 9), new SharedCallback(22, this), 212);
    }

    private PromptView proOnboardingThemesProTip(PromptHost host) {
        return PromptViewFactory.create((PromptViewFactory) host.owner, host, R.string.theme_pro_tip_title, null, R.string.button_learn_more, R.drawable.ic_ip_act_wide_brush, new OnboardingCallback(this, 13), new OnboardingSecondaryCallback(this, 3), 212);
    }

    private PromptView freeOnboardingThemesTip(PromptHost host) {
        // Its bit 524288 is set by onProStatusChanged for pro users, so shouldShow stops returning
        // true for it.
        return PromptViewFactory.create((PromptViewFactory) host.owner, host, R.string.theme_tip_title_v2, null, R.string.theme_tip_button_v2, R.drawable.ic_ip_act_wide_brush, new OnboardingCallback(this, 11), new OnboardingSecondaryCallback(this, 2), 212);
    }

    private PromptView inviteAcceptedTip(PromptHost host) {
        return PromptViewFactory.create((PromptViewFactory) host.owner, host, R.string.invite_gift_dialog_title, null, R.string.redeem_invite_title, R.drawable.ic_ip_act_ic_fluent_gift, new OnboardingCallback(this, 10), new OnboardingSecondaryCallback(this, 1), 212);
    }

    private PromptView wellbeingResearchOptIn(PromptHost host) {
        return PromptViewFactory.create((PromptViewFactory) host.owner, host, R.string.wellbeing_research_opt_in, null, R.string.button_more, R.drawable.ic_ip_act_volunteer_activism, new OnboardingCallback(this, 3), new SharedCallback(19, this), 212);
    }

    private PromptView xiaomiFullScreenGesturesMiui12(PromptHost host) {
        return PromptViewFactory.create((PromptViewFactory) host.owner, host, R.string.dialog_xiaomi_gesture_navigation_summary, null, R.string.button_more, R.drawable.ic_ip_act_gesture_swipe_up, new OnboardingCallback(this, 21), new OnboardingSecondaryCallback(this, 14), 212);
    }

    @Override
    public KoinInstance getKoin() {
        return KoinHolder.get();
    }
}
