package app.ui

import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherActivityInfoInternal
import android.content.pm.LauncherApps
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.UserManager
import android.view.ContextThemeWrapper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.media3.common.PriorityTaskManager
import bitpit.launcher.core.LauncherWorker
import bitpit.launcher.niagarald.NiagaraldData
import bitpit.launcher.savesystem.Database
import bitpit.launcher.themes.ThemeSettings
import bitpit.launcher.theming.WallpaperSource
import bitpit.launcher.util.SwitchCaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import ninja.sesame.app.edge.IntegrationProvider
import ninja.sesame.app.edge.SesameConnect
import ninja.sesame.lib.bridge.v1.SesameInitOnComplete
import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.access.IntegrationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherDataTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val user = Process.myUserHandle()
    private val db = Database(app)
    private val component = ComponentName(app.packageName, "bitpit.launcher.Maps")

    @Suppress("UNCHECKED_CAST")
    private fun body(receiver: Any?, id: Int): Any? =
        runBlocking(block = LauncherSuspendLambda(receiver, null, id) as suspend CoroutineScope.() -> Any?)

    private fun installActivity(name: ComponentName, label: String): LauncherActivityInfo {
        val info = ActivityInfo().apply {
            packageName = name.packageName; this.name = name.className; nonLocalizedLabel = label
            applicationInfo = ApplicationInfo().apply { packageName = name.packageName }
        }
        return ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java, from(Context::class.java, app),
            from(LauncherActivityInfoInternal::class.java, LauncherActivityInfoInternal(info, null, user)))
            .also { shadowOf(app.getSystemService(LauncherApps::class.java)).addActivity(user, it) }
    }

    private fun sql(vararg statements: String) = statements.forEach { db.writableDatabase.execSQL(it) }

    private fun entry(id: String, text: String, app: AppKey? = null) = SearchEntry(id, SearchKey(text), app)

    @Test
    fun labelsAndShortcutRecordsComeFromTheAppsAndTheDatabase() {
        val info = installActivity(component, "Maps")
        val apps = AppRepositoryImpl(app)
        sql("INSERT INTO shortcuts VALUES ('s1', 'bitpit.launcher', 'bitpit.launcher.ui.HomeActivity', 7, 'Stored', 'Mine')",
            "INSERT INTO shortcuts VALUES ('s2', 'p', 'p.A', 0, 'Plain', NULL)")
        val label = { item: LauncherItem -> body(ItemLabelLoader(item, apps, db), 0) }
        assertEquals("Maps", label(AppItem(AppKey(component, user))))
        assertEquals("", label(AppItem(AppKey(ComponentName("gone", "gone.A"), user))))
        assertEquals("Mine", label(LauncherShortcut("s1", component, "x")))
        assertEquals("Plain", label(LauncherShortcut("s2", component, "x")))
        assertNull(label(LauncherShortcut("s3", component, "x")))
        assertThrows(SwitchCaseException::class.java) { label(object : LauncherItem(ItemKey("o")) {}) }
        assertEquals("Mine", (body(LauncherModel(db, ProfileInfo(7)), 1) as ShortcutItem).label)
        assertNull(body(LauncherModel(db, ProfileInfo(8)), 1))
        assertEquals(listOf(info), body(AppListLoader(AppListOwner(apps)), 14))
    }

    @Test
    fun smallBodiesGiveTheirResults() {
        body(LauncherWorker(app), 2)
        assertSame(app, LauncherAppCompanion.context)
        assertSame(app.resources, (body(LauncherServices(app), 3) as LauncherResources).resources)
        val data = File(app.filesDir, "niagarald_data").apply { writeText("x") }
        body(NiagaraldData(app), 4)
        assertFalse(data.exists())
        val preference = PreferenceEntry(Handler(Looper.getMainLooper()))
        body(PreferenceController(preference), 5)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, preference.changeCount)
        assertEquals("done", body(PendingTask { "done" }, 8))
        assertEquals("done", body(DeferredValue(PendingTask { "done" }), 40))
        val target = SearchHost(null).apply { model = GroupedListViewModel(this, ItemFactory()) }
        body(RefreshController(target), 10)
        assertEquals(3, target.items.size)
        val state = CachedState()
        assertSame(state, runBlocking { flowOf(state).map(LauncherSuspendLambda(state, null, 13) as suspend (CachedState) -> Any?).first() })
        val prefs = app.getSharedPreferences("layout", 0)
        assertEquals(1.0f, (body(LayoutSettings(prefs), 19) as PaddingPercentage).value)
        prefs.edit().putFloat("bitpit.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 0.5f).commit()
        assertEquals(0.5f, (body(LayoutSettings(prefs), 19) as PaddingPercentage).value)
        assertEquals("w6kt", body("é-", 20))
        val views = listOf(ImageView(app), ImageView(app)).onEach { it.visibility = View.GONE }
        body(ItemViewBinding(views[0]), 25)
        body(PreviewViewBinding(views[1]), 26)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), views.map { it.visibility })
        val session = PreviewSession()
        val preview = PreviewController(session)
        body(preview, 24)
        body(preview, 24)
        assertEquals(1, session.releaseCount)
        assertNull(preview.session)
        body(ScreenerTracker(null), 22)
        body(ScreenerTracker("b"), 22)
        assertEquals("value_prop_screener=b", Analytics.INSTANCE.events.last())
        assertEquals(1, Analytics.INSTANCE.events.count { it.startsWith("value_prop_screener") })
    }

    @Test
    fun itemListsKeepVisibleItemsAndTheirStoredValues() {
        val repository = ItemRepositoryImpl(db)
        val (a, b, c) = listOf("a", "b", "c").map { AppItem(AppKey(ComponentName(it, "$it.A"), user)) }
        val model = LauncherModel(db, ProfileInfo(0))
        model.itemList.addAll(listOf(a, LauncherShortcut("s", component, "S"), b))
        model.extraItems.add(c)
        sql("INSERT INTO hidden_items VALUES ('b/b.A')", "INSERT INTO item_values VALUES ('a/a.A', 5), ('a/a.A', 3)")
        assertEquals(listOf(a, c), body(SearchRequest(null, repository, model, null), 7))
        assertEquals(3L, body(ItemCacheRequest(repository, a), 6))
        assertNull(body(ItemCacheRequest(repository, b), 6))
        sql("DROP TABLE hidden_items")
        assertEquals(emptyList<Any>(), body(SearchRequest(null, repository, model, null), 7))
    }

    private fun search(index: SearchIndex, query: String?, previous: SearchResult? = null) =
        body(SearchRequest(DefaultQueryNormalizer(), query, index, previous), 9) as SearchResult

    private fun SearchResult.ids() = matches.map { (it as SearchEntry).id }

    @Implements(WallpaperManager::class)
    class WallpaperShadow {
        @Implementation
        fun getDrawable(): Drawable? = wallpaper

        companion object {
            var wallpaper: Drawable? = null
        }
    }

    @Test
    fun searchMatchesInitialsAndFuzzyTextNarrowingEarlierResults() {
        val index = SearchIndexImpl()
        listOf(entry("maps", "Google Maps"), entry("mail", "Mail"), entry("maps", "Maps"), entry("music", "Music"),
            entry("photos", "Photos"), entry("settings", "Settings Manager"))
            .forEachIndexed { i, e -> index.map[i] = e }
        assertEquals(emptyList<Any>(), search(index, null).matches)
        val one = search(index, " M")
        assertEquals(listOf("mail", "music", "maps", "settings"), one.ids())
        assertFalse(one.fuzzy)
        assertEquals(listOf("maps"), search(index, "map").ids())
        assertEquals(listOf("maps"), search(index, "mapz").ids())
        assertEquals(emptyList<Any>(), search(index, "mup").ids())
        assertEquals(listOf("music"), search(index, "musc").ids())
        assertEquals(listOf("photos"), search(index, "photso").ids())
        assertEquals(listOf("settings"), search(index, "settngs manager").ids())
        assertEquals(emptyList<Any>(), search(index, "setngs managr").ids())
        val narrow = { previousQuery: String, fuzzy: Boolean -> search(index, "mailb", SearchResult(previousQuery, listOf(entry("old", "Mailbox")), fuzzy)).ids() }
        assertEquals(listOf("old"), narrow("mail", true))
        assertEquals(listOf("mail"), narrow("mail", false))
        assertEquals(listOf("mail"), narrow("maps", true))
        assertEquals(listOf("mail"), narrow("mai", true))
    }

    @Test
    fun themesAndIconsPickTheirProviderAndShape() {
        val settings = ThemeSettings(ShapeSpec(0.2f))
        val request = { pack: IconPackChoice?, source: IconSource? -> body(IconThemeRequest(settings, app, pack, source, true, 4), 17) }
        assertSame(app, (request(null, SystemIconSource()) as SystemIconProvider).context)
        assertNull(request(null, null))
        val installed = request(InstalledIconPack("pack"), null) as IconPackProvider
        assertEquals(listOf("pack", true, settings.iconShape), listOf(installed.packageName, installed.darkTheme, installed.shape))
        val themed = request(ThemedIconPack("themed"), null) as ThemedIcon
        assertEquals(listOf("themed", 4, settings.iconShape), listOf(themed.iconPack.packageName, themed.accentId, themed.shape))
        val context = ContextThemeWrapper(app, 0)
        val rebuilt = body(IconRequest(IconSourceImpl(themed), context, IconStyle(AccentColor(9))), 15) as ThemedIcon
        assertEquals(listOf(context, 9, ShapeSpec.CIRCLE), listOf(rebuilt.context, rebuilt.accentId, rebuilt.shape))
        val plain = ImageHolder(null)
        assertSame(plain, body(IconRequest(IconSourceImpl(plain), context, IconStyle(AccentColor(9))), 15))
    }

    @Test
    @Config(shadows = [WallpaperShadow::class])
    fun wallpaperLuminanceIsMeasuredFromTheWallpaper() {
        val wallpapers = app.getSystemService(WallpaperManager::class.java)
        assertEquals(-1, body(wallpapers, 27))
        WallpaperShadow.wallpaper = ColorDrawable(Color.WHITE)
        assertEquals(255, body(WallpaperSource(wallpapers), 18))
    }

    @Test
    fun categoryRoutesUpdatesAndBackupFiles() {
        val launcher = IntentResolver.mainIntentWithCategory(Intent.CATEGORY_LAUNCHER)
        for ((pkg, category) in listOf("a" to 1, "b" to 1, "c" to 2, "b" to 1)) {
            shadowOf(app.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { this.category = category } }
            })
        }
        val target = ActivityInfo().apply { packageName = "a" }
        assertEquals(listOf("b"), body(CategoryLookup(CategoryResolver(app.packageManager), ApplicationInfo().apply { category = 1 }, target), 11))
        val updates = Channel<Any?>(1)
        runBlocking { produce(block = LauncherSuspendLambda(UpdateNotifier(updates), null, 16) as suspend ProducerScope<Any?>.() -> Unit).toList() }
        assertTrue(updates.tryReceive().isSuccess)
        File(app.filesDir, "f").writeText("1")
        File(app.dataDir, "no-backup/sub").mkdirs()
        File(app.dataDir, "no-backup/n").writeText("2")
        assertEquals(setOf("f", "n"), (body(BackupFiles(app), 21) as List<*>).map { (it as File).name }.toSet())
    }
}
