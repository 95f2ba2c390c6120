package app.ui

import android.content.Context
import android.os.Build

/** Describes whether on-device AI can run here: the status that the AiCore service gives its prompt feature. */
object OnDeviceAiStatus {
    private val STATUSES = listOf("unavailable", "downloadable", "downloading", "available")

    fun describe(context: Context, client: OnDeviceAiClient): String {
        val task = client.featureStatus(FeatureRequest("prompt", null, 0, 0, 0, 0, 0, null))
        return task.exception?.message ?: "On-device AI on this ${Build.MODEL} is ${STATUSES[task.result as Int]}."
    }
}
