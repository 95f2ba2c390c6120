package bitpit.launcher.notification.batching

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.widget.TextView
import bitpit.launcher.R

/** Lists the notifications the launcher holds back to deliver in a batch (its own active notifications). */
class BatchedNotificationsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val batched = getSystemService(NotificationManager::class.java).activeNotifications
            .map { it.notification.extras.getCharSequence(Notification.EXTRA_TITLE) }
        setContentView(TextView(this).apply {
            text = if (batched.isEmpty()) getString(R.string.no_batched_notifications) else batched.joinToString("\n")
        })
    }
}
