package app.ui

import java.util.Random

/** Builds the launcher's icons; the Anycons renderer builds animated ones from vector drawables. */
interface IconLoader {
    suspend fun createAnimatedDrawable(resId: Int, transform: IconTransform, size: Int, random: Random): Any?
}
