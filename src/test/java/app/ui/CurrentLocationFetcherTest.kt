/*
 * Checks the suspending location fetch built by currentLocationFetcher against the LocationManager
 * shadow. The first call is cancelled while it waits and must withdraw its update request; the
 * second is completed by a simulated GPS fix.
 */
package app.ui

import android.content.Context
import android.location.Location
import android.location.LocationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class CurrentLocationFetcherTest {
    private val manager =
        RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Test
    fun requestResumesWithTheShadowLocationAndCancelsCleanly() {
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fetch = currentLocationFetcher(manager, LocationManager.GPS_PROVIDER)
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val requests = { shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).size }
        // UNDISPATCHED on the Unconfined dispatcher runs fetch on this thread up to its first
        // suspension, so the update request is already registered when the next line counts it.
        val cancelled = scope.async(start = CoroutineStart.UNDISPATCHED) { fetch() }
        assertEquals(1, requests())
        cancelled.cancel()
        assertTrue(cancelled.isCancelled)
        // Cancelling the waiting call must unregister its request, bringing the count from 1 back
        // to 0.
        assertEquals(0, requests())

        val result = scope.async(start = CoroutineStart.UNDISPATCHED) { fetch() }
        val location = Location(LocationManager.GPS_PROVIDER).apply { latitude = 1.5; longitude = 2.5 }
        shadowOf(manager).simulateLocation(location)
        // Idling the main looper delivers the simulated fix; getCompleted throws if the deferred
        // is still running, so the test fails instead of waiting.
        ShadowLooper.idleMainLooper()
        assertEquals(1.5, result.getCompleted()!!.latitude, 0.0)
    }
}
