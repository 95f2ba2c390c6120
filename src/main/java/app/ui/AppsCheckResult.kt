package app.ui

/** What checkAppsChanged found: the apps to upsert, remove, disable and hide, and whether the check was complete. */
data class AppsCheckResult(
    val upsertSet: Set<ComponentKey>,
    val removeSet: Set<ComponentKey>,
    val disableSet: Set<ComponentKey>,
    val hiddenSet: Set<ComponentKey>,
    val complete: Boolean,
)
