package app.ui

import android.os.Bundle
import android.os.SystemClock

/** The app's analytics: events go to the measurement service. */
object Analytics {
    val service = MeasurementService()

    fun logEvent(name: String) =
        service.logEventWithElapsedTime("app", name, Bundle(), true, true, System.currentTimeMillis(), SystemClock.elapsedRealtime())
}
