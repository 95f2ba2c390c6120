package app.ui

import com.google.android.aicore.AiCoreBinder

/** The client of the system's on-device AI service (AiCore), bound to its binder: asks it for feature statuses. */
class OnDeviceAiClient {
    /** The service's binder: AiCore's stand-in in stubs/. */
    val service = AiCoreBinder()
    private val client = FeatureStatusClient(TaskRunner({ it.run() }, AiCoreServiceProxy(service)))

    /** The feature's status (0 unavailable, 1 downloadable, 2 downloading, 3 available), or the service's failure. */
    fun featureStatus(request: FeatureRequest): ResultTask = FeatureStatusFunction(0, client).apply(request)
}
