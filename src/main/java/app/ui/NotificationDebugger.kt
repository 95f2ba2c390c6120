/*
 * Posts one test notification on a debug channel, and cancels all of this app's notifications on
 * request.
 */
package app.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import bitpit.launcher.R

/** Posts and clears test notifications. */
class NotificationDebugger(private val context: Context) {
    /**
     * A getter, so the system service is looked up again on each use.
     */
    private val manager get() = context.getSystemService(NotificationManager::class.java)

    fun postTest() {
        // The channel is created before posting because notifications need a channel from Android
        // 8; re-creating an existing channel does not fail.
        manager.createNotificationChannel(NotificationChannel("debug", "Debug", NotificationManager.IMPORTANCE_DEFAULT))
        // The fixed id 1 makes each post replace the previous test notification rather than add
        // another.
        manager.notify(1, Notification.Builder(context, "debug").setSmallIcon(R.drawable.icon_placeholder)
            .setContentTitle("Test notification").setContentText("Posted by a secret command").build())
    }

    fun clearAll() = manager.cancelAll()
}
