package app.ui

import android.content.Context
import android.content.Intent
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Builds the dialog that offers to make this app the default launcher. */
class DialogFactory(private val context: Context, private val scope: CoroutineScope) {
    fun create(): (DialogBuilder2) -> Unit = { builder ->
        builder.setTitle("Set as default launcher?")
        DialogBuilder2.setMessage(builder, "Choose this launcher as your home app to see it when you press Home.", 6)
        DialogBuilder2.setPrimaryButton(builder, "Open settings", null, true, true, null,
            ClickListener { scope.launch { ActivityLauncher.launch(requestHomeRole() ?: Intent(Settings.ACTION_HOME_SETTINGS), context, null) } }, 0x22)
        builder.setCancelButton(null)
    }

    /** The HOME role's request intent, or null where the role can't be requested. */
    @Suppress("UNCHECKED_CAST")
    private val requestHomeRole = HomeRoleRequest(HomeRoleOwner(context), null) as suspend CoroutineScope.() -> Intent?
}
