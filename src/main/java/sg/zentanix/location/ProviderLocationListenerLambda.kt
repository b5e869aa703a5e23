package sg.zentanix.location

import android.location.LocationListener
import kotlin.jvm.internal.Lambda

/**
 * Cleanup for a provider request: stops the listener's location updates.
 */
internal class ProviderLocationListenerLambda(
  private val impl: LocationWithoutLibFeatureImpl,
  private val locationListener: LocationListener,
) : Lambda<Unit>(1), (Any?) -> Unit {
  /**
   * The argument p1 is ignored. Cleanup runs first, then the listener stops getting updates.
   */
  override fun invoke(p1: Any?) {
    impl.cleanUpLocationRequest()
    val locationManager = impl.getLocationManager()
    locationManager.removeUpdates(locationListener)
  }
}
