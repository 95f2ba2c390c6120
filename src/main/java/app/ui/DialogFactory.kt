package app.ui

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Builds the dialog that offers to make this app the default launcher. */
class DialogFactory(private val context: Context) {
    fun create(): (DialogBuilder2) -> Unit = { builder ->
        builder.setTitle("Set as default launcher?")
        DialogBuilder2.setMessage(builder, "Choose this launcher as your home app to see it when you press Home.", 6)
        DialogBuilder2.setPrimaryButton(builder, "Open settings", null, true, true, null,
            ClickListener { ActivityLauncher.launch(Intent(Settings.ACTION_HOME_SETTINGS), context, null) }, 0x22)
        builder.setCancelButton(null)
    }
}
