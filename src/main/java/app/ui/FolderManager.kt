package app.ui

import android.content.SharedPreferences

/** The home screen's app folders, kept as preferences. */
class FolderManager(private val prefs: SharedPreferences) {
    /** Drops the stored folders so they are built again; [keepCustom] keeps the ones the user made. */
    fun rebuild(keepCustom: Boolean) =
        PrefUtils.removeKeys(prefs, if (keepCustom) "bitpit.launcher.key.FOLDER_AUTO_" else "bitpit.launcher.key.FOLDER_")
}
