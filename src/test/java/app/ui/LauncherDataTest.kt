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
import android.net.Uri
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
import org.robolectric.shadows.ShadowUserManager
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor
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

    @Test
    fun sesameIntegrationTalksToTheSesameApp() {
        val sesame = SesameConnect().apply {
            integrations += "maps"
            shortcuts += SesameShortcut("1", "Maps home", component, "maps://home", "deepLink")
            shortcuts += SesameShortcut("2", "Maps trip", component, "maps://trip", "tempDeepLink")
        }
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("ninja.sesame.app.edge", "ninja.sesame.lib.bridge.v1_1.SesameConnect"), sesame)
        Robolectric.setupContentProvider(IntegrationProvider::class.java, "ninja.sesame.app.edge.integration")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "ninja.sesame.app.edge" })
        PrefsCache.preferences = null
        PrefsCache.editor = null
        LauncherAppCompanion.initialize(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SesameIntegration.isBridgeConnected())
        assertEquals("com.teslacoilsw.BLANK_ACTIVITY", shadowOf(app).nextStartedActivity.action)
        SesameIntegration.fetchIntegrations()
        assertEquals(listOf("maps"), IntegrationState.deepLinks)
        assertEquals(listOf("maps://home"), SesameIntegration.queryDeepLinks("maps", false, 5))
        assertEquals(listOf("maps://home", "maps://trip"), SesameIntegration.queryDeepLinks("MAPS", true, 5))
        val lookup = { SesameLookup(SesameBridgeImpl(), SearchResult("trip", listOf<Any>(), false), entry("m", "Maps", AppKey(component, user))) }
        assertEquals("2", (body(lookup(), 12) as LauncherShortcut).id)
        installActivity(component, "Maps")
        SesameIntegration.syncWithPackage(app, app.packageName)
        SesameIntegration.singleExecutor.submit {}.get()
        assertEquals(listOf(component.className), sesame.syncedPackages[app.packageName])
        SesameIntegration.saveDialogParams(app, 16, 24, 16, 24)
        val prefs = app.getSharedPreferences("sesame_lib_prefs", 0)
        assertEquals("16,24,16,24", prefs.getString("customIntegrationDialogParams", null))
        for (enabled in listOf(false, true)) {
            var completed: Boolean? = null
            SesameIntegration.setIntegrationEnabled(app, enabled) { completed = it }
            assertEquals(enabled, prefs.getBoolean("isIntegrationEnabled", !enabled))
            assertEquals(enabled, SesameIntegration.queryDeepLinks("maps", true, 5).isNotEmpty())
            Robolectric.buildActivity(IntegrationActivity::class.java, shadowOf(app).nextStartedActivity).create()
            assertEquals(enabled, completed)
            assertEquals(enabled, SesameIntegration.queryIntegrationEnabled(app))
        }
        SesameIntegration.serviceConnection.onServiceDisconnected(null)
        assertFalse(SesameIntegration.isBridgeConnected())
        assertNull(body(lookup(), 12))
    }

    @Test
    fun checkAppsChangedSortsStoredAppsByInstallAndProfile() {
        installActivity(component, "Maps")
        val repo = AppRepositoryImpl(app)
        val serial = repo.userHelper.getSerialNumber(user)
        val now = System.currentTimeMillis()
        val day = 86400000L
        for ((cls, flags, age) in listOf(Triple("Hide", 0x100, 4), Triple("Seen", 0x100, 2), Triple("Remove", 0x200, 15),
                Triple("Recent", 0x200, 13), Triple("Off", 0, 0), Triple("Work", 2 or 0x200, 15))) {
            sql("INSERT INTO apps VALUES ('p', 'p.$cls', 99, $flags, ${now - age * day})")
        }
        sql("INSERT INTO apps VALUES ('${component.packageName}', '${component.className}', $serial, 0, $now)",
            "INSERT INTO apps VALUES ('p', 'p.Kept', $serial, 0, 0)")
        val key = { cls: String -> ComponentKey(ComponentName("p", "p.$cls"), 99) }
        val check = { dbTime: Long ->
            repo.prefs.edit().putLong("bitpit.launcher.key.LAST_UPDATED_DB_TIME", dbTime).commit()
            runBlocking { repo.checkAppsChanged(this) }
        }
        val users = shadowOf(app.getSystemService(UserManager::class.java))
        users.setUserState(user, ShadowUserManager.UserState.STATE_RUNNING_LOCKED)
        assertEquals(AppsCheckResult(emptySet(), setOf(key("Remove")), setOf(key("Off")), setOf(key("Hide")), false), check(Long.MAX_VALUE))
        users.setUserState(user, ShadowUserManager.UserState.STATE_RUNNING_UNLOCKED)
        val unlocked = check(-1)
        assertEquals(setOf(ComponentKey(component, serial)), unlocked.upsertSet)
        assertEquals(listOf(setOf(key("Remove"), key("Work")), true), listOf(unlocked.removeSet, unlocked.complete))
    }

    @Test
    fun intentResolverKeepsQueryOrderAndOrsFlags() {
        val intent = IntentResolver.mainIntentWithCategory("test.CATEGORY")
        assertEquals(listOf(Intent.ACTION_MAIN, setOf("test.CATEGORY")), listOf(intent.action, intent.categories))
        for (pkg in listOf("b", null, "a", "b")) {
            shadowOf(app.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply { activityInfo = pkg?.let { ActivityInfo().apply { packageName = it } } })
        }
        assertEquals(listOf("b", "a", "b"), IntentResolver(app).queryPackageNames(intent))
        val flags = linkedMapOf("a" to 1L)
        IntentResolver.accumulateFlags(flags, 2L, listOf("a", "c", "c"))
        assertEquals(linkedMapOf("a" to 3L, "c" to 2L), flags)
    }

    @Test
    fun helpListGroupsSortsAndNavigates() {
        val host = SearchHost(ToolbarHost(EditText(app)))
        val model = GroupedListViewModel(host, ItemFactory()).also { host.model = it }
        assertEquals(listOf(HelpGroup.BASICS, HelpGroup.SEARCH), model.sortedGroups.keys.toList())
        assertEquals(listOf(HelpItem.FAVORITES, HelpItem.HOME_APP), model.sortedGroups[HelpGroup.BASICS])
        host.refresh()
        val items = host.items.map { it as ListItem }
        assertEquals(listOf("Add favorites", "Set as home app", "Search apps"), items.map { it.title })
        assertNull(items[0].description)
        items[0].clickAction.invoke()
        assertEquals(listOf("/FAVORITES", true), listOf(host.currentPath, host.pathChanged))
        assertEquals(listOf(HelpItem.FAVORITES.description), host.items.map { (it as ListItem).description })
        assertTrue(shadowOf(app.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
        host.pathChanged = false
        model.navigateTo("FAVORITES")
        assertFalse(host.pathChanged)
    }

    @Test
    fun segmentedDownloadFetchesWhatIsNotCachedRetryingLowPriority() {
        val dir = File(app.cacheDir, "media").apply { mkdirs() }
        File(dir, "a").writeText("aaaa")
        val b = Uri.fromFile(File(dir, "b").apply { writeText("bbbbbb") })
        val manager = PriorityTaskManager()
        val cache = SegmentCache(File(app.cacheDir, "cache"))
        var runs = 0
        val download = { manifest: String, streams: List<Int> ->
            val spec = SourceSpec(Uri.fromFile(File(dir, "m").apply { writeText(manifest) }), 0, -1, null)
            val executor = Executor { if (runs++ == 1) manager.add(9) else manager.remove(9); thread(block = it::run) }
            body(SegmentDownloadJob(spec, ArrayList(streams), CacheSourceFactory(cache, UpstreamFactory(manager, 0)), executor), 23)
        }
        download("0 0 a\n0 1 $b 0 3\n1 2 $b 3 3", listOf(0))
        assertEquals(listOf(3, "bbb"), listOf(runs, cache.fileFor(b.toString(), 0).readText()))
        download("0 0 a\n0 1 $b 0 3\n1 2 $b 3 3", listOf())
        assertEquals(listOf(4, "bbbbbb"), listOf(runs, cache.fileFor(b.toString(), 0).readText()))
        assertThrows(IOException::class.java) { download("0 0 missing", listOf()) }
    }
}
