package app.ui

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.core.content.edit
import kotlinx.coroutines.MainScope

/** The home screen's widgets, stored in the preferences as one "id,flags,width,height" line each. */
class WidgetRepository(private val prefs: SharedPreferences) {
    val scope = MainScope()

    /** The queue the widget panel's actions run on. */
    val actions = Handler(Looper.getMainLooper())

    var state = WidgetsState(read())
        private set

    fun reload() {
        state = WidgetsState(read())
    }

    fun save(widgets: List<HomeWidget>) {
        prefs.edit { putString(KEY, widgets.joinToString("\n") { "${it.id},${it.flags},${it.width},${it.height}" }) }
        state = WidgetsState(widgets)
    }

    private fun read() = prefs.getString(KEY, "")!!.lines().filter { it.isNotEmpty() }
        .map { line -> line.split(',').map(String::toInt).let { HomeWidget(it[0], it[1], it[2], it[3]) } }

    private companion object {
        const val KEY = "bitpit.launcher.key.WIDGETS"
    }
}
