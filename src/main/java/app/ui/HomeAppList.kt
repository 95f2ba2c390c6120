package app.ui

import android.content.Intent
import android.content.pm.LauncherActivityInfo
import android.graphics.Point
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import androidx.core.content.edit
import bitpit.launcher.R
import bitpit.launcher.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The home screen's app list: while text is typed into the search field, the labels of the installed apps that match
 * it (body 9 over the search index that [load] fills). A tap launches the app; a long press on one with notifications
 * opens them in a panel anchored to its row, in the screen's popup layer.
 */
class HomeAppList(private val activity: HomeActivity) : TextWatcher, DismissCallback, PopupAnchor, KoinComponent {
    val popups = PopupOwner(activity.getContentRoot() as ViewGroup)
    private val list: ListView = activity.findViewById(R.id.app_list)
    private val index = get<SearchIndex>()
    private val drafts = ReplyDraftStore()
    private var result: SearchResult? = null
    private var matches = emptyList<SearchEntry>()

    init {
        activity.findViewById<EditText>(R.id.search_field).addTextChangedListener(this)
        list.setOnItemClickListener { _, row, position, _ ->
            ActivityLauncher.launch(Intent.makeMainActivity(matches[position].app.componentName), activity, row)
        }
        list.setOnItemLongClickListener { _, row, position, _ -> showNotifications(matches[position], row) }
    }

    /**
     * Loads the installed apps as the launcher's bodies do (14: the list; checkAppsChanged: the app database's apps
     * brought up to date; 0: the labels) and fills the search index with them. Returns how many there are.
     */
    suspend fun load(): Int = coroutineScope {
        val repository = get<AppRepository>()
        val stored = repository as AppsRepository
        @Suppress("UNCHECKED_CAST")
        val apps = body(AppListLoader(AppListOwner(repository)), 14) as List<LauncherActivityInfo>
        val now = System.currentTimeMillis()
        val paused = stored.userHelper.currentUserState().map(stored.userHelper::getSerialNumber).toSet()
        stored.appDao.store(stored.checkAppsChanged(this), paused, now)
        stored.prefs.edit { putLong("bitpit.launcher.key.LAST_UPDATED_DB_TIME", now) }
        index.map.clear()
        for (info in apps) {
            val item = AppItem(AppKey(info.componentName, info.user))
            val label = body(ItemLabelLoader(item, repository, stored.appDao.database), 0) as String
            index.map[item] = SearchEntry(item.key.id, SearchKey(label), item.appKey)
        }
        // The last result holds entries of the old index: the next search starts afresh.
        result = null
        apps.size
    }

    override fun afterTextChanged(text: Editable?) {
        val found = runBlocking { body(SearchRequest(DefaultQueryNormalizer(), text.toString(), index, result), 9) } as SearchResult
        result = found
        @Suppress("UNCHECKED_CAST")
        matches = found.matches as List<SearchEntry>
        list.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, matches.map { it.key.text })
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    /** Opens the app's notifications, in the order NotificationEntry sorts them, anchored to its row; false without any. */
    private fun showNotifications(app: SearchEntry, row: View): Boolean {
        val listener = ListenerHolder.getInstance() ?: return false
        val bucket = listener.groups.lookup(PackageKey(app.app.componentName.packageName, app.app.user))
        @Suppress("UNCHECKED_CAST")
        val entries = (bucket?.entries.orEmpty() as List<NotificationEntry>).sorted().map(::EntryItem)
        if (entries.isEmpty()) return false
        val bounds = Rect(0, 0, row.width, row.height).also { popups.layer.offsetDescendantRectToMyCoords(row, it) }
        val state = ReplyPanelState(HeaderEntry(app.app.componentName.packageName, app.key.text,
            get<AppRepository>().getHolder(app.app)?.applicationInfo), entries, entries[0], Point(bounds.centerX(), bounds.centerY()), popups)
        val views = ReplyPanelViews(popups.layer)
        // The panel opens once its views are laid out: it takes their width to open towards the row's side.
        popups.layer.post { ReplyPanel(LauncherContext(activity), state, drafts, this, views, popups, this, listener, get()) }
        return true
    }

    private suspend fun body(receiver: Any, id: Int) = coroutineScope(LauncherSuspendLambda(receiver, null, id) as suspend CoroutineScope.() -> Any?)
}
