/*
 * Checks dialogs built by numbered TaskDispatcher and SelectorFunction instances, the haptic
 * patterns, and the database helpers that read and clear purchases, widgets and notification
 * channels, on a live HomeActivity. show renders a builder function through a DialogHost subclass
 * that also stores the DialogBuilder2 it used. assertDialog can then compare the title, message,
 * both button texts, the controller's content tag and the header icon. Database tests add rows
 * with exec to an AppDatabase opened lazily on the activity and count them afterwards. The
 * migration test checks that a migration runs only when it overrides migrateDatabase and is given
 * a WrappedConnection.
 */
package app.ui

import android.app.AlertDialog
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.os.VibrationEffect
import android.os.vibrator.PrimitiveSegment
import android.provider.Settings
import bitpit.launcher.R
import bitpit.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val activity = Robolectric.setupActivity(HomeActivity::class.java)
    private lateinit var builder: DialogBuilder2
    /**
     * Lazy so that the database is opened on the activity only by tests that touch it.
     */
    private val db by lazy { AppDatabase(activity) }

    private fun show(build: (DialogBuilder2) -> Any?): AlertDialog = object : DialogHost(activity) {
        // Keeps the builder the host rendered, so assertions can read its controller, tag and
        // layout after the dialog is shown.
        override fun render(b: DialogBuilder2): AlertDialog = super.render(b).also { builder = b }
    }.show(build)

    private fun assertDialog(dialog: AlertDialog, tag: String, icon: Int, vararg texts: String?) {
        val shown = listOf(shadowOf(dialog).title, shadowOf(dialog).message, dialog.getButton(-1).text, dialog.getButton(-2).text)
        // Empty texts become null, so an absent message or button is passed as null; the button
        // ids -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
        assertEquals(texts.toList(), shown.map { it?.toString()?.ifEmpty { null } })
        assertEquals(tag, builder.controller.contentTag)
        assertEquals(icon, shadowOf(dialog).iconId)
    }

    /**
     * execSQL binds the vararg array in order to the placeholders of the statement.
     */
    private fun exec(sql: String, vararg args: Any?) = db.database.execSQL(sql, args)
    private fun count(table: String, where: String? = null) = DatabaseUtils.queryNumEntries(db.database, table, where)

    @Test
    fun signOutDialogAsksToSignOut() = assertDialog(show(TaskDispatcher(0)), "account_sign_out", 0,
        "Are you sure?", "You will be signed out on this device.", "Sign out", "Cancel")

    @Test
    fun removeEmailDialogAsksToRemoveIt() = assertDialog(show(TaskDispatcher(1)), "account_delete", 0,
        "Remove your email?", "Your email will be unlinked from your account.", "Remove email", "Cancel")

    @Test
    fun verificationLoadingDialogCannotBeDismissed() {
        val dialog = show(TaskDispatcher(2))
        assertDialog(dialog, "account_verification_email_sending", 0, "Loading…", null, null, null)
        // The builder's own tag differs from the controller's content tag checked above.
        assertEquals("SIGN_IN", builder.tag)
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(R.layout.dialog_content_loading_location, builder.contentLayoutId)
    }

    @Test
    fun paywallCongratsDialogIsVersion4WithThePartyIcon() {
        assertDialog(show(TaskDispatcher(11)), "paywall_congrats", R.drawable.ic_ip_cat_party_game,
            "Welcome to Pro!", "All Pro features are now unlocked.", "Let's go", null)
        // Besides its texts, the congratulation dialog is expected to carry content version 4.
        assertEquals(4, builder.controller.contentVersion)
    }

    @Test
    fun weatherLocationNoticeIsDismissable() = assertDialog(show(SelectorFunction(15)), "weather_location_manual_notice", 0,
        "Weather location", "The weather uses the location you set.", "OK", "Cancel")

    @Test
    fun enableLocationDialogOpensTheLocationSettings() {
        val dialog = show(SelectorFunction(16))
        assertDialog(dialog, "weather_enable_location", 0, "Turn on location",
            "Turn on location to see local weather.", "Change settings", "Cancel")
        dialog.getButton(-1).performClick()
        // The click's intent is only started once the main looper has run.
        ShadowLooper.idleMainLooper()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun usagePermissionDialogAsksToAllowTracking() = assertDialog(show(SelectorFunction(20)), "wellbeing_usage_permission",
        R.drawable.ic_ip_act_shield, "Allow app usage tracking?",
        "Usage access lets the launcher count your app time.", "Grant permission", "No thanks")

    @Test
    fun wellbeingInformationDialogShowsParagraphsAndSectionsInOrder() {
        val dialog = show(DialogBuilder3.of(SelectorFunction(21)))
        assertEquals("Digital wellbeing initiative", shadowOf(dialog).title)
        assertEquals(R.drawable.ic_ip_act_sapling, shadowOf(dialog).iconId)
        assertEquals(listOf("Sure", "No thanks"), listOf(-1, -2).map { dialog.getButton(it).text })
        val text = shadowOf(dialog).message.toString()
        // Each fragment must be found, none may share a position, and they must appear in this
        // order in the message.
        val parts = listOf("initiative. Your contribution", "Results\nThanks", "What comes next", "Updated terms", "keep taking part?")
        val at = parts.map { text.indexOf(it) }
        assertTrue(text, at.first() >= 0 && at == at.sorted() && at.toSet().size == parts.size)
    }

    @Test
    fun thankYouDialogHasOnlyOkay() = assertDialog(show(SelectorFunction(22)), "wellbeing_migration_thank_you",
        R.drawable.ic_ip_act_heart, "Thank you!", "Thanks for taking part in the wellbeing initiative.", "OK", null)

    @Test
    fun optOutDialogAsksToConfirm() = assertDialog(show(SelectorFunction(23)), "wellbeing_migration_opt_out", R.drawable.ic_ip_act_sapling,
        "Are you sure?", "The old version ends and its data is deleted.", "Confirm", "Cancel")

    @Test
    fun hapticPatternsComposeTheirPrimitives() {
        // A pattern fills a KeyframeBuilder whose composition becomes a VibrationEffect.Composed;
        // each segment is written as primitive id, scale and delay, and the segments are joined
        // with spaces.
        fun primitives(pattern: (Any) -> Any?) = KeyframeBuilder().also { pattern(it) }.composition.compose()
            .let { it as VibrationEffect.Composed }.segments.joinToString(" ") { (it as PrimitiveSegment).run { "$primitiveId/$scale/$delay" } }
        // Patterns 17 and 18 are expected to give the same sequence.
        val expected = mapOf(12 to "4/0.7/0 3/0.9/120 2/1.0/180", 17 to "4/0.1/0 1/0.33/10", 18 to "4/0.1/0 1/0.33/10",
            19 to "7/0.25/0", 20 to "7/0.2/0", 21 to "3/0.1/0", 22 to "5/0.1/100 6/0.1/0", 23 to "7/0.3/180", 24 to "1/0.1/10",
            25 to "3/0.1/100", 26 to "2/0.2/0")
        assertEquals(expected, expected.mapValues { primitives(TaskDispatcher(it.key)) })
        assertEquals("5/0.1/0 6/0.1/0", primitives(SelectorFunction(13)))
        // Selector 24 is expected to repeat the same primitive nine times.
        assertEquals(List(9) { "8/0.15/100" }.joinToString(" "), primitives(SelectorFunction(24)))
    }

    @Test
    fun unusedNotificationChannelsAreDeleted() {
        for (id in 1..3) exec("INSERT INTO NotificationChannel (internal_id) VALUES (?)", id)
        exec("INSERT INTO Notification (id, channel_internal_id) VALUES (?, ?)", 1, 2)
        TaskDispatcher(7).invoke(db)
        // Of channels 1 to 3, only channel 2 has a notification, so it alone remains.
        assertEquals(listOf(1L, 1L), listOf(count("NotificationChannel", "internal_id = 2"), count("NotificationChannel")))
    }

    @Test
    fun purchasesAreReadThenDeleted() {
        // The flags value 0x100000005 is expected to read back as 5, keeping only its low 32 bits.
        for (row in listOf(arrayOf("t1", "pro", 1000L, "o1", "jwt1", 0x100000005L), arrayOf("t2", "tip", 2000L, null, null, 2)))
            exec("INSERT INTO Purchase VALUES (?, ?, ?, ?, ?, ?)", *row)
        val read = (TaskDispatcher(27).invoke(db) as List<*>).map { it as PurchaseRecord }
        assertEquals(listOf("t1 pro 1000 o1 jwt1 5", "t2 tip 2000 null null 2"),
            read.map { "${it.purchaseToken} ${it.productId} ${it.purchaseTime} ${it.orderId} ${it.jwt} ${it.flags}" })
        TaskDispatcher(-1).invoke(db)
        assertEquals(0L, count("Purchase"))
    }

    @Test
    fun widgetsAreReadInIdOrderThenDeleted() {
        // Id 7 is inserted before id 3 and the widget id column gets id + 40, so the read must
        // sort by id and return widget ids 43 and 47.
        for (id in listOf(7, 3)) exec("INSERT INTO Widget VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", id, "p", "c$id", 0, 9, id + 40, "L", "l", "S", 1, 1, 256, 2)
        val widgets = (SelectorFunction(object : ConfigSource {}).invoke(db) as List<*>).map { it as WidgetRecord }
        assertEquals(listOf("3 c3 43 l S 256 2", "7 c7 47 l S 256 2"),
            widgets.map { "${it.id} ${it.className} ${it.widgetId} ${it.normalizedLabel.value} ${it.sectionLabel} ${it.flags} ${it.alignment}" })
        SelectorFunction(26).invoke(db)
        assertEquals(0L, count("Widget"))
    }

    @Test
    fun aMissingColumnFailsTheRead() {
        val other = AppDatabase(SQLiteDatabase.create(null))
        // This Purchase table has five columns where the rows read above have six fields, so the
        // reader's column lookup fails.
        other.database.execSQL("CREATE TABLE Purchase (purchase_token TEXT, sku TEXT, purchase_time INTEGER, order_id TEXT, flags INTEGER)")
        assertThrows(IllegalArgumentException::class.java) { TaskDispatcher(28).invoke(other) }
    }

    @Test
    fun migrationRunsOnAWrappedConnectionOnly() {
        val migration = object : SchemaMigration(1, 2) {
            override fun migrateDatabase(connection: SQLiteDatabase) = connection.execSQL("ALTER TABLE Purchase ADD COLUMN note TEXT")
        }
        migration.migrate(WrappedConnection(db.database))
        // The query succeeds only if the migration added the note column; close releases the
        // cursor.
        db.query("SELECT note FROM Purchase").close()
        // Only the first 60 characters of the NotImplementedError message are compared.
        val error = { m: SchemaMigration, c: AppDatabase -> assertThrows(NotImplementedError::class.java) { m.migrate(c) }.message!!.substring(0, 60) }
        assertEquals("Migration functionality with a provided SQLiteDriver require", error(migration, db))
        // A migration that does not override migrateDatabase is rejected even on a wrapped
        // connection.
        assertEquals("Migration functionality with a SupportSQLiteDatabase (withou", error(object : SchemaMigration(1, 2) {}, WrappedConnection(db.database)))
    }
}
