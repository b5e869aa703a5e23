package sg.zentanix.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Three seconds (3000 ms), private to this file; the L makes it a Long.
 */
private const val GET_CURRENT_LOCATION_TIMEOUT_MILLIS = 3000L

/**
 * The device's current location from the platform's LocationManager alone (no Play services
 * location library): the GPS and network providers are asked at once and the first answer wins.
 */
class LocationWithoutLibFeatureImpl @Inject constructor(private val context: Context) {

    /** Provider requests still waiting for an answer. */
    private val pendingRequests = AtomicInteger()

    fun getLocationManager(): LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** A provider request ended (answered or cancelled): it no longer counts as pending. */
    fun cleanUpLocationRequest() {
        pendingRequests.updateAndGet { if (it > 0) it - 1 else 0 }
    }

    /** The first provider's answer, or null when none answers within three seconds. */
    suspend fun getCurrentLocation(): Location? =
        withTimeoutOrNull(GET_CURRENT_LOCATION_TIMEOUT_MILLIS) {
            coroutineScope { getCurrentLocation(this@LocationWithoutLibFeatureImpl) }
        }

    /** One update from [providerName]; the request is removed once answered or cancelled. */
    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocationFromProvider(providerName: String): Location? =
        suspendCancellableCoroutine { continuation ->
            val locationManager = getLocationManager()
            val listener = object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    cleanUpLocationRequest()
                    locationManager.removeUpdates(this)
                    if (continuation.isActive) continuation.resume(location)
                }

                @Deprecated("Deprecated in Java")
                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

                override fun onProviderEnabled(provider: String) {}

                override fun onProviderDisabled(provider: String) {}
            }
            pendingRequests.incrementAndGet()
            continuation.invokeOnCancellation(ProviderLocationListenerLambda(this, listener))
            locationManager.requestLocationUpdates(providerName, 0L, 0f, listener, Looper.getMainLooper())
        }
}
