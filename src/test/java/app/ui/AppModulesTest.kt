/*
 * Runs under Robolectric, reading the Koin modules loaded into GlobalContext. One test checks that
 * every registered type resolves and counts the secondary types. Others build dialogs by
 * OnboardingDialogHandler index through a DialogHost that records the builder it renders, then
 * compare the dialog's texts, tag and icon. The rest call handler cases directly on a cursor, the
 * activity or null.
 */
package app.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.database.MatrixCursor
import bitpit.launcher.R
import bitpit.launcher.ui.HomeActivity
import bitpit.launcher.usage.survey.SurveyQuestionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppModulesTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own activity, already created and
     * resumed.
     */
    private val activity = Robolectric.setupActivity(HomeActivity::class.java)
    private lateinit var builder: DialogBuilder2

    /**
     * The DialogHost subclass stores the builder it renders, so show must run before assertTexts
     * reads builder.
     */
    private fun show(index: Int): AlertDialog = object : DialogHost(activity) {
        override fun render(b: DialogBuilder2): AlertDialog = super.render(b).also { builder = b }
    }.show(OnboardingDialogHandler(index))

    private fun assertTexts(dialog: AlertDialog, tag: String, icon: Int, vararg texts: String?) {
        val shown = listOf(shadowOf(dialog).title, shadowOf(dialog).message,
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).text, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        // The order is title, message, positive button, negative button; an empty text counts as
        // null, so a null expected value means that part shows nothing.
        assertEquals(texts.toList(), shown.map { it?.toString()?.ifEmpty { null } })
        assertEquals(tag, builder.controller.contentTag)
        assertEquals(icon, shadowOf(dialog).iconId)
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun modulesLoadedAtStartResolveEveryRegisteredTypeAndSecondaryType() {
        val koin = GlobalContext.get()
        assertTrue(koin.get<AppRepository>() is AppRepositoryImpl)
        assertSame(activity.application.packageManager, koin.get<IntentResolver>().packageManager)
        // One instance behind two types, and the same instance on repeated gets, show
        // single-instance definitions.
        assertSame(koin.get<UsageBreakerManager>(), koin.get<UsageBreakerListener>())
        assertSame(koin.get<SessionState>(), koin.get<SessionState>())
        // With the debug flag off, no DebugMenuController is defined.
        assertNull(koin.getOrNull<DebugMenuController>())
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.toSet()
        for (definition in definitions) {
            // Each type a definition is bound to, primary or secondary, must give an instance of
            // that type under the definition's qualifier.
            for (type in definition.secondaryTypes + definition.primaryType) {
                assertTrue(type.toString(), type.isInstance(koin.get<Any>(type, definition.qualifier, null)))
            }
        }
        // 16 interfaces bound in case 2, 14 listener types added by the option callbacks of case 9;
        // TaskDispatcher's module adds 3 (Task07, Task10, Task32), SelectorFunction's 3 (ProviderB, D, G).
        assertEquals(36, definitions.sumOf { it.secondaryTypes.size })
    }

    @Test
    fun debugMenuControllerIsDefinedOnlyWhileTheDebugFlagIsOn() {
        DebugFlags.ENABLED = true
        try {
            // A separate Koin application keeps the definitions case 9 adds apart from
            // GlobalContext; the finally turns the flag off for later tests.
            val koin = koinApplication { modules(module { OnboardingDialogHandler(9).invoke(TaskRegistry(this)) }) }.koin
            assertNotNull(koin.getOrNull<DebugMenuController>())
        } finally {
            DebugFlags.ENABLED = false
        }
    }

    @Test
    fun deleteThemeDialogAsksWithDeleteAndCancel() {
        // Case 0 sets no icon, so iconId is 0.
        assertTexts(show(0), "theme_delete", 0,
            "Delete theme?", "The theme will be removed from this device.", "Delete", "Cancel")
    }

    @Test
    fun usageBreakerSurveyIntroOffersToTakePart() {
        assertTexts(show(24), "usage_breaker_survey_intro", R.drawable.ic_ip_act_timer, "Usage breaker",
            "Would you answer a few short questions about the usage breaker?", "Count me in", "No thanks")
    }

    @Test
    fun usagePermissionDialogOffersOnlyTheGrant() {
        assertTexts(show(26), "usage_permission", R.drawable.ic_ip_act_shield, "Permission required",
            "Allow usage access so the launcher can show your screen time.", "Grant permission", null)
        // Besides its texts, the permission dialog has content set on the builder.
        assertTrue(builder.hasContent)
    }

    @Test
    fun homeActivityIsMarkedForRefreshAndNullPassesThrough() {
        assertFalse(activity.refreshPending)
        // Case 1 marks a HomeActivity for refresh; given null it must return without throwing.
        OnboardingDialogHandler(1).invoke(activity)
        assertTrue(activity.refreshPending)
        OnboardingDialogHandler(1).invoke(null)
    }

    @Test
    fun cursorStepsAndReadsTheFirstColumnNarrowedToInt() {
        val cursor = MatrixCursor(arrayOf("id"))
        // The expected list shows each Long cut to its low 32 bits: 4294967297 is 2^32 + 1 and
        // gives 1, and 2147483648 is 2^31 and gives Int.MIN_VALUE.
        for (value in listOf(4294967297L, 5L, 2147483648L)) cursor.addRow(arrayOf(value))
        assertEquals(listOf(1, 5, Int.MIN_VALUE), OnboardingDialogHandler(8).invoke(SqlRowCursor(cursor)))
        // Case 8 reads every row, leaving the cursor after the last.
        assertTrue(cursor.isAfterLast)
        val one = SqlRowCursor(MatrixCursor(arrayOf("id")).apply { addRow(arrayOf(1L)) })
        // Case 7 moves one row per call: on a one-row cursor the first call finds a row and the
        // second does not.
        assertEquals(listOf(true, false), listOf(OnboardingDialogHandler(7).invoke(one), OnboardingDialogHandler(7).invoke(one)))
    }

    @Test
    fun surveyQuestionUsesTheTitleForBothTexts() {
        val question = OnboardingDialogHandler(25).invoke(activity) as SurveyQuestion
        assertEquals(SurveyQuestionType.USAGE_BREAKER_OTHER_FEEDBACK, question.type)
        // Case 25 leaves the id empty and uses the title for the text too.
        assertEquals("", question.id)
        assertEquals(listOf("Thanks! Anything else you would like to tell us?", question.title), listOf(question.title.toString(), question.text))
    }
}
