package app.ui

import android.os.Bundle
import android.os.SystemClock

/** The app's analytics: events go to the measurement service. */
object Analytics {
    val service = MeasurementService()

    fun logEvent(name: String, params: Bundle = Bundle()) =
        service.logEventWithElapsedTime("app", name, params, true, true, System.currentTimeMillis(), SystemClock.elapsedRealtime())

    /** Logs an event in the default category with its value; the int arguments are not used. */
    @JvmStatic
    fun logDefault(analytics: Analytics, a: Int, name: String, b: Int, value: String?, mask: Int) =
        analytics.logEvent(name, Bundle().apply { putString("value", value) })
}
