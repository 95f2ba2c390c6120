/*
 * Compares stored app records with the launcher activities now installed and sorts components into
 * sets to upsert, remove, disable or hide. Live activities are keyed by component and user serial,
 * and all start as upserts. A stored record that still matches and needs no update is dropped from
 * that set. A record with no live activity and a vanished profile is classed by its flag bits and
 * last-seen time.
 */
package app.ui

import android.content.ComponentName
import app.ui.AppsCheckResult as Result
import android.content.pm.LauncherActivityInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

suspend fun AppsRepository.checkAppsChanged(scope: CoroutineScope): Result {
    val packageManager = context.packageManager
    // Started only if a stored app of a profile that is gone needs the answer
    val profileCheck = scope.async(start = CoroutineStart.LAZY) { checkProfilesRemoved() }
    // Defaults to 0 when never stored, and is passed to needsUpdate.
    val lastUpdatedDbTime = prefs.getLong("bitpit.launcher.key.LAST_UPDATED_DB_TIME", 0L)
    val appInfos: Array<LinearAppInfo> = appDao.getAll()
    val (activities, users) = launcherAppsSource.loadActivities()
    val infoMap = HashMap<ComponentKey, LauncherActivityInfo>(activities.size)
    val userSerials = users.map { userHelper.getSerialNumber(it) }
    val userState = userHelper.currentUserState()
    val upsertSet = HashSet<ComponentKey>()
    val removeSet = HashSet<ComponentKey>()
    val disableSet = HashSet<ComponentKey>()
    val hiddenSet = HashSet<ComponentKey>()
    val now = System.currentTimeMillis()
    val threeDayCutoff = now - 259200000L // 3 days
    val twoWeekCutoff = now - 1209600000L // 14 days

    for (info in activities) {
        // Keying by user serial keeps one component installed in two profiles as two separate
        // entries.
        val key = ComponentKey(info.componentName, userHelper.getSerialNumber(info.user))
        upsertSet.add(key)
        infoMap[key] = info
    }

    var complete = true
    for (currentApp in appInfos) {
        val key = ComponentKey(ComponentName(currentApp.packageName, currentApp.className), currentApp.userSerial)
        val info = infoMap[key]
        if (info != null) {
            val packageInfo = PackageQueryHelper.getPackageInfo(packageManager, currentApp.packageName)
            if (packageInfo != null &&
                !AppsRepository.needsUpdate(info, currentApp, packageInfo, info.user, userState, lastUpdatedDbTime, false)
            ) {
                // If the package info lookup returns null, the key stays in the upsert set.
                upsertSet.remove(key)
            }
            continue
        }
        // Apps of a profile that is still present are left alone
        if (currentApp.userSerial in userSerials) continue
        // The lazy profile check starts on the first such record, and later awaits reuse its
        // result; a false answer skips the record and marks the result incomplete.
        if ((currentApp.flags and 2) == 2 && !profileCheck.await()) {
            complete = false
            continue
        }
        when {
            (currentApp.flags and 0x100) == 0x100 -> if (threeDayCutoff > currentApp.lastSeenTime) hiddenSet.add(key)
            (currentApp.flags and 0x200) == 0x200 -> if (twoWeekCutoff > currentApp.lastSeenTime) removeSet.add(key)
            else -> disableSet.add(key)
        }
    }

    // Stops the check if it is still running; a check that never started is never run.
    profileCheck.cancel()
    Logger.log("CheckAppsChangedTask: upsert=$upsertSet disable=$disableSet hide=$hiddenSet remove=$removeSet")
    return Result(upsertSet, removeSet, disableSet, hiddenSet, complete)
}
