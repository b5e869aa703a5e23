package sg.zentanix.location

import android.location.Location
import android.location.LocationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.selects.select

/**
 * Asks the GPS and network providers at once; the first result wins and the other request is cancelled.
 */
internal suspend fun CoroutineScope.getCurrentLocation(impl: LocationWithoutLibFeatureImpl): Location? {
  // The first provider to finish wins, even with a null result.
  val location = select<Location?> {
    async {
      impl.getCurrentLocationFromProvider(providerName = LocationManager.GPS_PROVIDER)
    }.onAwait {
      it
    }

    async {
      impl.getCurrentLocationFromProvider(providerName = LocationManager.NETWORK_PROVIDER)
    }.onAwait {
      it
    }
  }
  // Cancels the slower request, and also any other child of this scope's context.
  coroutineContext.cancelChildren()
  return location
}
