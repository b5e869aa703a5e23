package sg.zentanix.location

import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The first provider to answer gives the location; the other provider's request is removed.
@RunWith(RobolectricTestRunner::class)
class LocationWithoutLibFeatureImplTest {

    @Test
    fun firstProviderAnswersAndTheOtherRequestIsRemoved() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val feature = LocationWithoutLibFeatureImpl(app)
        val manager = feature.getLocationManager()
        val shadow = shadowOf(manager)
        shadow.setLocationEnabled(true)
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)

        val result = CoroutineScope(Dispatchers.Unconfined).async { feature.getCurrentLocation() }
        shadowOf(Looper.getMainLooper()).idle()
        val fix = Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 1.29; longitude = 103.85 }
        shadow.simulateLocation(fix)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(result.isCompleted)
        assertEquals(103.85, result.getCompleted()!!.longitude, 0.0)
        assertTrue(shadow.getLocationUpdateListeners().isEmpty())
    }
}
