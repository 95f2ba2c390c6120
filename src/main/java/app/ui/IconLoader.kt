package app.ui

import android.content.pm.LauncherActivityInfo
import java.util.Random

/** Builds the launcher's icons; the Anycons renderer builds animated ones from vector drawables. */
interface IconLoader {
    suspend fun createAnimatedDrawable(resId: Int, transform: IconTransform, size: Int, random: Random): Any?

    /** Renders the apps' icons ahead of time into the icon cache. */
    suspend fun preload(apps: List<LauncherActivityInfo>)
}
