/*
 * Robolectric tests that open the home screen, click the button of one prompt and check what
 * follows. The result may be the purchase screen, the themes screen, the onboarding pages, a
 * sign-in dialog ending in a toast, research dialogs that set an opt-in, or a flag bit being set.
 * The OnboardingManager comes from Koin, and a prompt's flag bit is cleared before its button is
 * clicked. Started activities are matched by class name and then built from their own intent, so
 * their content can be read. A long press on the screen opens the help settings.
 */
package app.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.AppOpsManager
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import bitpit.launcher.R
import bitpit.launcher.settings.SettingsActivity
import bitpit.launcher.themes.NoThemesActivity
import bitpit.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The buttons of the home screen's prompts and its long press, with unhandled intents failing as on a device. */
@RunWith(RobolectricTestRunner::class)
class HomePromptsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var home: HomeActivity
    /**
     * This is a getter, so each use asks the Koin context again instead of keeping one instance.
     */
    private val manager get() = GlobalContext.get().get<OnboardingManager>()

    @Before
    fun open() {
        // Starting an activity that no component resolves then throws, instead of being recorded
        // without complaint.
        shadowOf(app).checkActivities(true)
        home = Robolectric.setupActivity(HomeActivity::class.java)
    }

    private fun settle() = ShadowLooper.idleMainLooper()

    /** Lets the main looper run until [done] holds: the purchase screen and the sign-in work on other threads first. */
    private fun await(done: () -> Boolean) {
        // At most 2000 rounds of a looper run plus a 5 ms sleep. That is at least ten seconds
        // before the test fails.
        repeat(2000) {
            if (done()) return
            settle()
            Thread.sleep(5)
        }
        fail("timed out")
    }

    /** Shows the prompt of [bit] (when given) and clicks the button of the prompt titled [title]. */
    private fun click(title: Int, bit: Long? = null) {
        // The bit is cleared before the prompts are searched, so the prompt it gates can be among
        // them.
        bit?.let { manager.setFlag(false, it) }
        val prompts = home.findViewById<ViewGroup>(R.id.prompts)
        // single fails the test when no prompt, or more than one, contains the title text.
        val prompt = (0 until prompts.childCount).map { prompts.getChildAt(it) }.single { texts(it).contains(app.getString(title)) }
        prompt.findViewById<View>(R.id.prompt_button).performClick()
        // Runs the queued main-thread work, so the click's effects are in place for the next
        // assertion.
        settle()
    }

    /**
     * Collects the text of each TextView depth first in child order. Views that are neither
     * TextViews nor groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(activity: Activity) = texts(activity.findViewById(android.R.id.content))

    /** The activity that was started, opened from its intent. */
    private fun <T : Activity> opened(type: Class<T>): T {
        // Each call takes the oldest recorded start off the queue, so a start is checked once.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun press(button: Int) {
        dialog().getButton(button).performClick()
        settle()
    }

    @Test
    fun proPromptAndProTipsOpenThePurchaseScreenUnpaid() {
        manager.remoteFlags.proStatusSource.setProStatus(ProStatus(true))
        val tips = mapOf(1L to R.string.pro_bundle_agenda_tip_message_v2, 1024L to R.string.pro_bundle_weather_tip_message_v2,
            8192L to R.string.pro_bundle_music_apps_tip_message_v2, 32768L to R.string.icon_assistant_benefit,
            262144L to R.string.theme_pro_tip_title)
        // Each of the five tip clicks records a start of PurchaseActivity. The next line takes all
        // five off the queue, so opened below gets the bundle prompt's start.
        tips.forEach { (bit, title) -> click(title, bit) }
        repeat(tips.size) { assertEquals(PurchaseActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className) }
        click(R.string.pro_bundle)
        val screen = opened(PurchaseActivity::class.java)
        // The purchase screen fills in its texts after work on other threads, so the test waits
        // until more than 20 strings show.
        await { shown(screen).size > 20 }
        // Pro status was set to true above. The purchase screen's billing check reports unpaid and
        // overwrites it.
        assertFalse("billing answers unpaid", manager.remoteFlags.proStatusSource.proStatus.isPro)
        val shown = shown(screen)
        assertTrue(shown[0].startsWith(app.getString(R.string.purchase_pro_benefit_themes_access)))
        assertTrue(shown.containsAll(listOf(app.getString(R.string.purchase_pro_review_header), "Reviewer 1\nReview 1 (placeholder text).")))
        assertTrue(shown.last().startsWith(app.getString(R.string.pro_faq_more_questions_question)))
    }

    @Test
    fun tryThemesOpensTheThemesScreen() {
        click(R.string.theme_tip_title_v2)
        assertEquals(listOf(app.getString(R.string.no_themes)), shown(opened(NoThemesActivity::class.java)))
    }

    @Test
    fun seeTipsOpensTheOnboardingPagesOneAfterTheOther() {
        click(R.string.onboarding_bundle_v2)
        val pages = home.supportFragmentManager
        assertEquals(2, pages.backStackEntryCount)
        // The top onboarding page is a TextView showing its own string.
        val top = pages.findFragmentByTag("onboarding_value_prop_screener").view as TextView
        assertEquals(app.getString(R.string.onboarding_value_prop_screener), top.text.toString())
        top.performClick()
        settle()
        // Clicking the top page pops it, which leaves one entry with the next page visible.
        assertEquals(1, pages.backStackEntryCount)
        assertTrue(pages.findFragmentByTag("onboarding_get_used_to_it").isVisible)
    }

    @Test
    fun addEmailLearnMoreSignsInThroughTheStandInAndShowsItsFailure() {
        manager.remoteFlags.proStatusSource.setProStatus(ProStatus(true))
        // Turns on the remote flag for the email tip, so its prompt can be listed.
        manager.remoteFlags.put("show_link_email_tip", true)
        click(R.string.account_add_email_dialog_title, 65536L)
        val loading = dialog()
        assertEquals(app.getString(R.string.loading), shadowOf(loading).title)
        // Sign-in finishes off the main thread. Its failure arrives as a toast, and the loading
        // dialog must be closed by then.
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("no Google ID token in the credential", ShadowToast.getTextOfLatestToast())
        assertFalse(loading.isShowing)
    }

    @Test
    fun wellbeingMoreOpensTheResearchDialogsWhoseAnswersSetTheOptIn() {
        val program = GlobalContext.get().get<WellbeingProgram>()
        manager.remoteFlags.put("allow_wellbeing_opt_in_prompt", true)
        // Usage-stats access is set to ignored. After opting in, the thank-you dialog then leads
        // to a dialog asking to grant that permission.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        click(R.string.wellbeing_research_opt_in)
        assertEquals(app.getString(R.string.digital_wellbeing_initiative), shadowOf(dialog()).title)
        press(AlertDialog.BUTTON_POSITIVE)
        // Opting in must also set bit 2048 in the manager's flags.
        assertTrue(program.isOptedIn() && manager.flags and 2048L != 0L)
        assertEquals(app.getString(R.string.thank_you), shadowOf(dialog()).title)
        press(AlertDialog.BUTTON_POSITIVE)
        assertEquals(app.getString(R.string.button_grant_permission), dialog().getButton(AlertDialog.BUTTON_POSITIVE).text.toString())

        // Reopens the research dialog directly. Declining asks "are you sure", and confirming
        // clears the opt-in.
        manager.navigator.showWellbeingResearch(manager)
        press(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(app.getString(R.string.are_you_sure), shadowOf(dialog()).title)
        press(AlertDialog.BUTTON_POSITIVE)
        assertFalse(program.isOptedIn())
    }

    @Test
    fun longPressOpensTheHelpSettingsWhoseHowToShowsTheGroupedHelpList() {
        // The long press goes to the content root, not to a prompt.
        home.getContentRoot().performLongClick()
        val settings = opened(SettingsActivity::class.java)
        assertEquals(app.getString(R.string.pref_category_help), settings.title.toString())
        val rows = shown(settings)
        // shown gathers texts, so the help screen has eight of them. The how-to row joins its
        // title and summary with a newline.
        assertEquals(8, rows.size)
        assertEquals("How to\nLearn how to use the launcher", rows[0])
        // The list is the first child of the content frame's first child. Clicking its first row
        // shows an empty header and three topics.
        val list = (settings.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        list.getChildAt(0).performClick()
        assertEquals(listOf("", "Add favorites", "Set as home app", "Search apps"), texts(list))
        // Clicking a topic leaves only the header and that topic, now followed by its description.
        list.getChildAt(1).performClick()
        assertEquals(listOf("", "Add favorites\n" + HelpItem.FAVORITES.description), texts(list))
    }

    @Test
    fun buttonsWithoutATopicMarkTheirPromptShown() {
        // Each of these buttons must set its prompt's bit in the flags.
        for ((bit, title) in mapOf(131072L to R.string.invite_gift_dialog_title, 1048576L to R.string.right_alphabet_onboarding_message,
                8L to R.string.hide_apps_optimize_app_list_message_v2)) {
            click(title, bit)
            assertEquals(bit, manager.flags and bit)
        }
        // null means none of the three clicks started an activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
