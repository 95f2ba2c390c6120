package app.ui

import android.content.Context
import android.os.Build

/** Describes whether on-device AI can run here. */
object OnDeviceAiStatus {
    fun describe(context: Context, client: OnDeviceAiClient): String {
        val version = client.serviceVersion()
        return if (version == null) "AICore is not installed on this ${Build.MODEL}: on-device AI is unavailable."
        else "AICore $version is installed: on-device AI is available."
    }
}
