package app.ui

import android.app.AlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Shows the dialog of [type] in the host's context and waits for the answer; [action] runs when the
 * user confirms. Cancelling the waiting job closes the dialog.
 */
class DialogRequest(
    private val host: HolderHost,
    private val type: DialogType,
    private val action: Runnable,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val confirmed = suspendCancellableCoroutine { answer ->
            val dialog = AlertDialog.Builder(host.context)
                .setTitle(type.titleRes)
                .setMessage(type.messageRes)
                .setPositiveButton(android.R.string.ok) { _, _ -> answer.resume(true) }
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener { if (answer.isActive) answer.resume(false) }
                .show()
            answer.invokeOnCancellation { dialog.dismiss() }
        }
        if (confirmed) action.run()
    }
}
