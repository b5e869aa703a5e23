package sg.zentanix.location

import android.location.LocationListener
import o.asInt
import o.sha384

/**
 * Cleanup for a provider request: stops the listener's location updates.
 */
internal class ProviderLocationListenerLambda(
  private val impl: LocationWithoutLibFeatureImpl,
  private val locationListener: LocationListener,
) : sha384<Unit>(1), asInt<Any?, Unit> {
  /**
   * The argument p1 is ignored. Cleanup runs first, then the listener stops getting updates.
   */
  override fun invoke(p1: Any?) {
    impl.cleanUpLocationRequest()
    val locationManager = impl.getLocationManager()
    locationManager.removeUpdates(locationListener)
  }
}
