package app.ui

import android.app.Notification
import android.app.PendingIntent
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.os.Bundle

/** A notification's inline reply: sends text through its action's remote input. */
class ReplyAction(val action: Notification.Action) {
    fun send(context: Context, text: CharSequence) {
        val inputs = action.remoteInputs
        val results = Bundle()
        // A copy: the reply field is cleared right after.
        results.putCharSequence(inputs[0].resultKey, text.toString())
        val intent = Intent()
        RemoteInput.addResultsToIntent(inputs, intent, results)
        try {
            action.actionIntent.send(context, 0, intent)
        } catch (e: PendingIntent.CanceledException) {
            ErrorReporter.report(e)
        }
    }
}
