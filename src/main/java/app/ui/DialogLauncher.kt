package app.ui

import android.content.Context
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Starts dialog requests on the main thread. */
object DialogLauncher {
    /** Launches [request]; the returned job runs while its dialog waits for an answer. */
    @JvmStatic
    fun launch(context: Context, coroutineContext: CoroutineContext?, start: Int, request: DialogRequest, defaults: Int): Job =
        MainScope().launch(block = request)
}
