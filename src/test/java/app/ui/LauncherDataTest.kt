/*
 * Robolectric tests for launcher data loading, search, icon theming, wallpaper luminance, backup
 * file listing, the Sesame bridge, app-change checks, the help list and segmented downloads. Most
 * checks go through the body helper, which runs a LauncherSuspendLambda chosen by an integer id on
 * a receiver and blocks the test thread for its result. Tests first build their state in the
 * Database, in shadowed system services (LauncherApps, PackageManager, UserManager) or in files,
 * and then run the code. Many assertions pack several values into one list so that a single
 * comparison covers a whole scenario.
 */
package app.ui

import android.app.WallpaperManager
import android.content.*
import android.content.pm.*
import android.graphics.Color
import android.graphics.drawable.*
import android.net.Uri
import android.os.*
import android.view.*
import android.view.inputmethod.InputMethodManager
import android.widget.*
import androidx.media3.common.PriorityTaskManager
import bitpit.launcher.core.LauncherWorker
import bitpit.launcher.niagarald.NiagaraldData
import bitpit.launcher.savesystem.Database
import bitpit.launcher.themes.ThemeSettings
import bitpit.launcher.theming.WallpaperSource
import bitpit.launcher.util.SwitchCaseException
import bitpit.launcher.util.exception.VeException
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.*
import kotlinx.coroutines.flow.*
import ninja.sesame.app.edge.*
import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.access.IntegrationActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import org.robolectric.shadows.ShadowUserManager.UserState
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import java.io.File
import java.io.IOException
import java.security.Permission
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherDataTest {
    /**
     * JUnit creates a new instance for each test method, so app, user, db and component start
     * fresh in every test.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val user = Process.myUserHandle()
    private val db = Database(app)
    /**
     * The same component backs installActivity, the shortcut rows and the Sesame shortcuts, so
     * labels and lookups in different tests resolve to one activity.
     */
    private val component = ComponentName(app.packageName, "bitpit.launcher.Maps")

    /**
     * Wraps the receiver and id in a LauncherSuspendLambda, casts it to a coroutine block and runs
     * it with runBlocking, so the caller waits and gets the block's return value. The id selects
     * the body: for example, 0 loads an item label and 21 lists backup files.
     */
    private fun body(receiver: Any?, id: Int): Any? =
        runBlocking(block = LauncherSuspendLambda(receiver, null, id) as suspend CoroutineScope.() -> Any?)

    /**
     * Registers one activity labelled "Maps" for the current user in the shadowed LauncherApps. It
     * returns the instance it registered, so callers can compare loader results with it.
     */
    private fun installActivity(): LauncherActivityInfo {
        val info = ActivityInfo().apply {
            packageName = component.packageName; name = component.className; nonLocalizedLabel = "Maps"; applicationInfo = ApplicationInfo()
        }
        return ReflectionHelpers.callConstructor(LauncherActivityInfo::class.java, from(Context::class.java, app),
            from(LauncherActivityInfoInternal::class.java, LauncherActivityInfoInternal(info, null, user)))
            .also { shadowOf(app.getSystemService(LauncherApps::class.java)).addActivity(user, it) }
    }

    /**
     * Executes each statement in order. An SQL error throws from execSQL, and the statements after
     * it do not run.
     */
    private fun sql(vararg statements: String) = statements.forEach { db.database.execSQL(it) }

    private fun entry(id: String, text: String, app: AppKey? = null) = SearchEntry(id, SearchKey(text), app)

    /**
     * Builds an item whose component is "pkg/pkg.A". That key form matches the 'a/a.A' and 'b/b.A'
     * rows inserted in itemListsKeepVisibleItems.
     */
    private fun appItem(pkg: String) = AppItem(AppKey(ComponentName(pkg, "$pkg.A"), user))

    /**
     * Adds a resolve result for the intent. A null pkg leaves activityInfo null, and the resolver
     * is expected to skip that result: resolving "b", null, "a", "b" yields only "b", "a", "b".
     */
    private fun resolve(intent: Intent, pkg: String?, category: Int = 0) = shadowOf(app.packageManager).addResolveInfoForIntent(intent,
        ResolveInfo().apply { activityInfo = pkg?.let { ActivityInfo().apply { packageName = it; applicationInfo = ApplicationInfo().apply { this.category = category } } } })

    @Test
    fun labelsShortcutRecordsAndAppsAreLoaded() {
        val info = installActivity()
        val apps = AppRepositoryImpl(app)
        // Expected results show how the rows are read. s1 has a non-null last column, so "Mine" is
        // chosen over "Stored". s2 has NULL there, so the fourth column "Plain" is used. s3 has no
        // row at all and gives null.
        sql("INSERT INTO shortcuts VALUES ('s1', 'bitpit.launcher', 'bitpit.launcher.ui.HomeActivity', 7, 'Stored', 'Mine')",
            "INSERT INTO shortcuts VALUES ('s2', 'p', 'p.A', 0, 'Plain', NULL)")
        val label = { item: LauncherItem -> body(ItemLabelLoader(item, apps, db), 0) }
        val labels = listOf(AppItem(AppKey(component, user)), appItem("gone")) + listOf("s1", "s2", "s3").map { LauncherShortcut(it, component, "x") }
        // The installed component gives its label "Maps", while the uninstalled package "gone"
        // gives an empty string rather than null.
        assertEquals(listOf("Maps", "", "Mine", "Plain", null), labels.map(label))
        // An anonymous LauncherItem subtype matches no handled case, so the loader throws
        // SwitchCaseException.
        assertThrows(SwitchCaseException::class.java) { label(object : LauncherItem(ItemKey("o")) {}) }
        // Id 1 looks up the shortcut row for the model's profile. Profile 7 matches the s1 row,
        // and profile 8 matches no row, giving null.
        assertEquals("Mine", (body(LauncherModel(db, ProfileInfo(7)), 1) as ShortcutItem).label)
        assertNull(body(LauncherModel(db, ProfileInfo(8)), 1))
        assertEquals(listOf(info), body(AppListLoader(AppListOwner(apps)), 14))
    }

    @Test
    fun smallBodiesGiveTheirResults() {
        assertEquals(app.resources, (body(LauncherServices(app), 3) as LauncherResources).resources)
        val data = File(app.filesDir, "niagarald_data").apply { writeText("x") }
        val preference = PreferenceEntry(Handler(Looper.getMainLooper()))
        val target = SearchHost(null).apply { model = GroupedListViewModel(this, ItemFactory()) }
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkRead(file: String) = if (file == data.path) throw SecurityException() else Unit
        })
        assertThrows(VeException::class.java) { body(NiagaraldData(app), 4) }
        System.setSecurityManager(null)
        body(NiagaraldData(app), 4)
        body(PreferenceController(preference), 5)
        body(RefreshController(target), 10)
        // Runs the work posted to the main looper by the preference and refresh controllers before
        // their counts (1 and 3) are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, 1, 3, "8", "28"), listOf(data.exists(), preference.changeCount, target.items.size,
            body(PendingTask { "8" }, 8), body(DeferredValue(PendingTask { "28" }), 40)))
        val state = CachedState()
        // Used as a map transform, id 13 returns its input CachedState unchanged, which assertSame
        // checks by identity.
        assertSame(state, runBlocking { flowOf(state).map(LauncherSuspendLambda(state, null, 13) as suspend (CachedState) -> Any?).first() })
        val prefs = app.getSharedPreferences("layout", 0)
        // With the key absent, the padding defaults to 1.0. commit() writes synchronously, so the
        // next read sees 0.5.
        val padding = { (body(LayoutSettings(prefs), 19) as PaddingPercentage).value }
        assertEquals(1.0f, padding())
        prefs.edit().putFloat("bitpit.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 0.5f).commit()
        assertEquals(0.5f, padding())
        assertEquals("w6kt", body("é-", 20))
        // Both views start GONE, and ids 25 and 26 must each make their bound view VISIBLE.
        val views = listOf(ImageView(app), ImageView(app)).onEach { it.visibility = View.GONE }
        body(ItemViewBinding(views[0]), 25)
        body(PreviewViewBinding(views[1]), 26)
        assertTrue(views.all { it.visibility == View.VISIBLE })
        val preview = PreviewController(PreviewSession())
        val session = preview.session
        // Calling twice must release the session only once (releaseCount 1) and leave
        // preview.session null.
        repeat(2) { body(preview, 24) }
        // A null value logs no screener event, so only "b" appears among the logged values.
        listOf(null, "b").forEach { body(ScreenerTracker(it), 22) }
        assertEquals(listOf(1, null, listOf("b")),
            listOf(session.releaseCount, preview.session, Analytics.service.events.filter { it.getString("name") == "value_prop_screener" }.map { it.getBundle("params")!!.getString("value") }))
    }

    @Test
    fun itemListsKeepVisibleItems() {
        val repository = ItemRepositoryImpl(db)
        val (a, b, c) = listOf("a", "b", "c").map(::appItem)
        val model = LauncherModel(db, ProfileInfo(0))
        model.itemList.addAll(listOf(a, LauncherShortcut("s", component, "S"), b))
        model.extraItems.add(c)
        // The hidden row removes b. The shortcut is not in the result either, while the extra item
        // c is appended, giving [a, c]. Item a has two stored values, 5 and 3, and the cache
        // request returns 3.
        sql("INSERT INTO hidden_items VALUES ('b/b.A')", "INSERT INTO item_values VALUES ('a/a.A', 5), ('a/a.A', 3)")
        assertEquals(listOf(a, c), body(SearchRequest(null, repository, model, null), 7))
        assertEquals(3L, body(ItemCacheRequest(repository, a), 6))
        sql("DROP TABLE hidden_items")
        // With the hidden_items table dropped, the request returns an empty list rather than
        // throwing.
        assertEquals(emptyList<Any>(), body(SearchRequest(null, repository, model, null), 7))
    }

    @Test
    fun searchMatchesInitialsAndFuzzyText() {
        val index = SearchIndexImpl()
        listOf(entry("maps", "Google Maps"), entry("mail", "Mail"), entry("maps", "Maps"), entry("music", "Music"),
            entry("settings", "Settings Manager")).forEachIndexed { i, e -> index.map[i] = e }
        val ids = { query: String?, previous: SearchResult? ->
            (body(SearchRequest(DefaultQueryNormalizer(), query, index, previous), 9) as SearchResult).matches.map { (it as SearchEntry).id } }
        // A null query matches nothing.
        assertEquals(emptyList<Any>(), ids(null, null))
        // The leading space is ignored. The two entries with id "maps" appear once, and results
        // come in the order mail, music, maps, settings.
        assertEquals(listOf("mail", "music", "maps", "settings"), ids(" M", null))
        // Fuzzy matching tolerates one wrong letter ("mapz") but not two ("mzpz"), and it
        // tolerates one dropped letter in "setngs" but not another one in "managr".
        val expected = mapOf("map" to listOf("maps"), "mup" to listOf(), "mapz" to listOf("maps"), "mzpz" to listOf(),
            "setngs manager" to listOf("settings"), "setngs managr" to listOf())
        assertEquals(expected, expected.keys.associateWith { ids(it, null) })
        // Each call passes a previous result holding only "old" and queries "mailb".
        val narrow = { previous: String, fuzzy: Boolean -> ids("mailb", SearchResult(previous, listOf(entry("old", "Mailbox")), fuzzy)).single() }
        // Only a previous result for "mail" with the flag true is reused, giving "old". A false
        // flag, a different query "maps" or the shorter "mai" all search the index again, giving
        // "mail".
        assertEquals(listOf("old", "mail", "mail", "mail"), listOf(narrow("mail", true), narrow("mail", false), narrow("maps", true), narrow("mai", true)))
    }

    @Test
    fun themesPickTheirIconProvider() {
        val settings = ThemeSettings(ShapeSpec())
        // A null pack with a system source gives the system provider, and with both null there is
        // no provider. An installed pack keeps its package and the dark flag true, and a themed
        // pack keeps its accent 4 and the settings' icon shape.
        val request = { pack: IconPackChoice?, source: IconSource? -> body(IconThemeRequest(settings, app, pack, source, true, 4), 17) }
        assertTrue(request(null, SystemIconSource()) is SystemIconProvider)
        assertNull(request(null, null))
        val installed = request(InstalledIconPack("pack"), null) as IconPackProvider
        val themed = request(ThemedIconPack("themed"), null) as ThemedIcon
        assertEquals(listOf("pack", true, "themed", 4, settings.iconShape),
            listOf(installed.packageName, installed.darkTheme, themed.iconPack.packageName, themed.accentId, themed.shape))
        val context = ContextThemeWrapper(app, 0)
        // Rebuilding a ThemedIcon takes the new context and accent 9 but keeps the shape. A plain
        // ImageHolder is returned as the same object.
        val icon = { image: ImageHolder -> body(IconRequest(IconSourceImpl(image), context, IconStyle(AccentColor(9))), 15) }
        val rebuilt = icon(themed) as ThemedIcon
        assertEquals(listOf(context, 9, settings.iconShape), listOf(rebuilt.context, rebuilt.accentId, rebuilt.shape))
        ImageHolder().let { assertSame(it, icon(it)) }
    }

    /** Robolectric's own shadow of WallpaperManager needs a later SDK. */
    @Implements(WallpaperManager::class)
    class WallpaperShadow {
        @Implementation
        fun getDrawable(): Drawable? = wallpaper

        companion object {
            var wallpaper: Drawable? = null
        }
    }

    @Test
    @Config(shadows = [WallpaperShadow::class])
    fun wallpaperLuminanceIsMeasured() {
        val wallpapers = app.getSystemService(WallpaperManager::class.java)
        // With no wallpaper drawable, id 27 returns -1. A plain white drawable then measures 255.
        assertEquals(-1, body(wallpapers, 27))
        WallpaperShadow.wallpaper = ColorDrawable(Color.WHITE)
        assertEquals(255, body(WallpaperSource(wallpapers), 18))
    }

    @Test
    fun categoryRoutesUpdatesAndBackupFiles() {
        val launcher = IntentResolver.mainIntentWithCategory(Intent.CATEGORY_LAUNCHER)
        // Packages a and b share category 1 and c has category 2. Looking up category 1 for target
        // "a" therefore leaves only "b".
        for ((pkg, category) in listOf("a" to 1, "b" to 1, "c" to 2)) resolve(launcher, pkg, category)
        val target = ActivityInfo().apply { packageName = "a" }
        assertEquals(listOf("b"), body(CategoryLookup(CategoryResolver(app.packageManager), ApplicationInfo().apply { category = 1 }, target), 11))
        val updates = Channel<Any?>(1)
        // produce runs the notifier body until it finishes, and toList drains the producer. The
        // assertion then checks that at least one update was sent to the capacity-1 channel.
        runBlocking { produce(block = LauncherSuspendLambda(UpdateNotifier(updates), null, 16) as suspend ProducerScope<Any?>.() -> Unit).toList() }
        assertTrue(updates.tryReceive().isSuccess)
        File(app.filesDir, "f").writeText("1")
        File(app.dataDir, "no-backup/sub").mkdirs()
        File(app.dataDir, "no-backup/n").writeText("2")
        // Files from filesDir and from no-backup are listed, while the "sub" directory is not.
        assertEquals(setOf("f", "n"), (body(BackupFiles(app), 21) as List<*>).map { (it as File).name }.toSet())
        val locked = object : ContextWrapper(app) {
            // listFiles throwing SecurityException must produce an empty list instead of a
            // failure.
            override fun getFilesDir() = object : File("x") { override fun listFiles(): Array<File> = throw SecurityException() }
        }
        assertEquals(emptyList<File>(), body(BackupFiles(locked), 21))
    }

    @Test
    fun sesameIntegrationTalksToSesame() {
        // The fake service holds one integration and two shortcuts, one with a deep link and one
        // with a temporary deep link.
        val sesame = SesameConnect().apply {
            integrations += "maps"
            shortcuts += SesameShortcut("1", "Maps home", component, "maps://home", "deepLink")
            shortcuts += SesameShortcut("2", "Maps trip", component, "maps://trip", "tempDeepLink")
        }
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("ninja.sesame.app.edge", "ninja.sesame.lib.bridge.v1_1.SesameConnect"), sesame)
        Robolectric.setupContentProvider(IntegrationProvider::class.java, "ninja.sesame.app.edge.integration")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "ninja.sesame.app.edge" })
        // Id 2 on LauncherWorker binds the bridge service. Idling the main looper delivers the
        // connection before integrations are fetched.
        body(LauncherWorker(app), 2)
        shadowOf(Looper.getMainLooper()).idle()
        SesameIntegration.fetchIntegrations()
        assertEquals(listOf(true, "com.teslacoilsw.BLANK_ACTIVITY", listOf("maps"), listOf("maps://home"), listOf("maps://home", "maps://trip")),
            listOf(SesameIntegration.isBridgeConnected(), shadowOf(app).nextStartedActivity.action, IntegrationState.deepLinks,
                SesameIntegration.queryDeepLinks("maps", false, 5), SesameIntegration.queryDeepLinks("MAPS", true, 5)))
        val lookup = SesameLookup(SesameBridgeImpl(), SearchResult("trip", listOf<Any>(), false), entry("m", "Maps", AppKey(component, user)))
        // The lookup finds shortcut "2", the one whose link contains the query "trip".
        assertEquals("2", (body(lookup, 12) as LauncherShortcut).id)
        installActivity()
        SesameIntegration.syncWithPackage(app, app.packageName)
        // Submitting an empty task and waiting on it ensures that the sync queued on
        // singleExecutor has already run.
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
            assertEquals(listOf(enabled, enabled), listOf(completed, SesameIntegration.queryIntegrationEnabled(app)))
        }
        SesameIntegration.serviceConnection.onServiceDisconnected(null)
        // After the disconnect, the bridge reports false and the lookup gives null.
        assertEquals(listOf(false, null), listOf(SesameIntegration.isBridgeConnected(), body(lookup, 12)))
    }

    @Test
    fun checkAppsChangedSortsStoredApps() {
        installActivity()
        val repo = AppRepositoryImpl(app)
        val serial = repo.userHelper.getSerialNumber(user)
        val now = System.currentTimeMillis()
        for ((cls, flags, days) in listOf(Triple("Hide", 0x100, 4), Triple("Seen", 0x100, 2), Triple("Remove", 0x200, 15),
                Triple("Recent", 0x200, 13), Triple("Off", 0, 0), Triple("Work", 2 or 0x200, 15))) {
            // These rows use serial 99, not the current user's serial. The stored time is days
            // before now (86400000 ms per day).
            sql("INSERT INTO apps VALUES ('p', 'p.$cls', 99, $flags, ${now - days * 86400000L})")
        }
        sql("INSERT INTO apps VALUES ('${component.packageName}', '${component.className}', $serial, 0, $now)",
            "INSERT INTO apps VALUES ('p', 'p.Kept', $serial, 0, 0)")
        val key = { cls: String -> ComponentKey(ComponentName("p", "p.$cls"), 99) }
        val check = { dbTime: Long, state: UserState ->
            shadowOf(app.getSystemService(UserManager::class.java)).setUserState(user, state)
            repo.prefs.edit().putLong("bitpit.launcher.key.LAST_UPDATED_DB_TIME", dbTime).commit()
            runBlocking { repo.checkAppsChanged(this) }
        }
        // With the user locked and the DB time at its maximum, only Remove is removed. Off and
        // Hide each land in their own set, nothing is upserted, and the result is incomplete.
        assertEquals(AppsCheckResult(emptySet(), setOf(key("Remove")), setOf(key("Off")), setOf(key("Hide")), false),
            check(Long.MAX_VALUE, UserState.STATE_RUNNING_LOCKED))
        val unlocked = check(-1, UserState.STATE_RUNNING_UNLOCKED)
        // Once the user is unlocked and the DB time is -1, the installed component is upserted.
        // Remove and Work are removed, and the result is complete.
        assertEquals(setOf(ComponentKey(component, serial)), unlocked.upsertSet)
        assertEquals(listOf(setOf(key("Remove"), key("Work")), true), listOf(unlocked.removeSet, unlocked.complete))
    }

    @Test
    fun intentResolverFlagsLaunchableAndHomePackages() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        for (pkg in listOf("b", null, "a", "b")) resolve(launcher, pkg)
        resolve(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), "a")
        val resolver = IntentResolver(app)
        // The launcher's own HomeActivity is both launchable and a home app.
        assertEquals(listOf("b", "a", "b", app.packageName), resolver.queryPackageNames(launcher))
        // "a" is both launchable and a home app, so it gets 3, the same value as the launcher
        // itself. "b" is only launchable and gets 1, even though it resolves twice.
        assertEquals(mapOf("b" to 1L, "a" to 3L, app.packageName to 3L), resolver.lazyValue.value)
    }

    @Test
    fun helpListGroupsSortsAndNavigates() {
        val host = SearchHost(ToolbarHost(EditText(app)))
        val model = GroupedListViewModel(host, ItemFactory()).also { host.model = it }
        host.refresh()
        val items = host.items.map { it as ListItem }
        // The fourth element is the first item's description, which is null at the top level.
        assertEquals(listOf("Add favorites", "Set as home app", "Search apps", null), items.map { it.title } + items[0].description)
        // Clicking "Add favorites" navigates to /FAVORITES and shows the soft keyboard.
        items[0].clickAction.invoke()
        assertEquals(listOf("/FAVORITES", true), listOf(host.currentPath, host.pathChanged))
        assertEquals(listOf(HelpItem.FAVORITES.description), host.items.map { (it as ListItem).description })
        assertTrue(shadowOf(app.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
        host.pathChanged = false
        // Navigating to the current path again must not set pathChanged.
        model.navigateTo("FAVORITES")
        assertFalse(host.pathChanged)
    }

    @Test
    fun segmentedDownloadFetchesUncachedSegments() {
        val dir = File(app.cacheDir, "media").apply { mkdirs() }
        File(dir, "a").writeText("aaaa")
        val b = Uri.fromFile(File(dir, "b").apply { writeText("bbbbbb") })
        val manager = PriorityTaskManager()
        val cache = SegmentCache(File(app.cacheDir, "cache"))
        var runs = 0
        var job: SegmentDownloadJob? = null
        // Run 2 meets a higher priority and is retried.
        val executor = Executor { if (runs++ == 1) manager.add(9) else manager.remove(9); it.run() }
        val download = { manifest: String, streams: List<Int> ->
            val spec = SourceSpec(Uri.fromFile(File(dir, "m").apply { writeText(manifest) }), 0, -1, null)
            body(SegmentDownloadJob(spec, ArrayList(streams), CacheSourceFactory(cache, UpstreamFactory(manager, 0)), executor).also { job = it }, 23)
            listOf(runs, cache.fileFor(b.toString(), 0).readText())
        }
        // Stream 0 covers a and the first three bytes of b, while stream 1 covers the last three.
        val manifest = "0 0 a\n0 1 $b 0 3\n1 2 $b 3 3"
        // Downloading stream 0 takes three executor runs, one of them the retry, and caches "bbb".
        assertEquals(listOf(3, "bbb"), download(manifest, listOf(0)))
        // An empty stream list downloads everything. It needs one more run and fills in the rest
        // of b, giving "bbbbbb".
        assertEquals(listOf(4, "bbbbbb"), download(manifest, listOf()))
        // A manifest naming a missing file throws IOException, and no runnable stays active
        // afterwards.
        assertThrows(IOException::class.java) { download("0 0 missing", listOf()) }
        assertEquals(emptyList<Any>(), job!!.activeRunnables)
    }
}
