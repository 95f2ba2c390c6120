package app.ui

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent

/** The widget panel's actions; 4 opens the system's widget picker for a new widget id. */
class WidgetActionFactory(private val context: Context) {
    fun create(kind: Int) = Runnable {
        val id = AppWidgetHost(context, WidgetHost.HOST_ID).allocateAppWidgetId()
        context.startActivity(Intent(AppWidgetManager.ACTION_APPWIDGET_PICK)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
