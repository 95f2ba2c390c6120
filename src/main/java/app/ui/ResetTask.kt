package app.ui

import androidx.core.content.edit

/** Resets the app to a fresh install's state: settings, caches and the home screen. */
class ResetTask {
    fun run(controller: HomeController, dependencies: ResetDependencies) {
        dependencies.prefs.edit(commit = true) { clear() }
        dependencies.context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        dependencies.widgets.reload()
        controller.resetUi()
    }
}
