package app.ui

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Starts activities from any context. */
object ActivityHelper {
    @JvmStatic
    fun toBundle(options: ActivityOptions?): Bundle? = options?.toBundle()

    /** Outside an activity the intent starts a new task. */
    @JvmStatic
    fun start(intent: Intent, context: Context, options: Bundle?) {
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent, options)
    }
}
