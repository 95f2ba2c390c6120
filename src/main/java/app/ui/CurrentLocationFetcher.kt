/*
 * Wraps the platform's callback-based one-shot location request in a suspending lambda, so a
 * coroutine waits for a single Location, or null, from the given provider.
 */
package app.ui

import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Building the lambda issues no request, and each call of it issues a new one.
 */
fun currentLocationFetcher(
    locationManager: LocationManager,
    provider: String
): suspend CoroutineScope.() -> Location? = {
    suspendCancellableCoroutine { continuation ->
        val signal = CancellationSignal()
        // The callback runs on the main thread's executor, and a null location reaches the caller
        // unchanged.
        locationManager.getCurrentLocation(
            provider,
            signal,
            Dispatchers.Main.asExecutor()
        ) { location ->
            continuation.resume(location)
        }
        // Abort the pending location request if the coroutine is cancelled.
        continuation.invokeOnCancellation { signal.cancel() }
    }
}
