/*
 * Implements a Lambda of arity zero whose invoke builds the map, so callers can use it as a
 * no-argument function.
 */
package sg.zentanix.viewModel

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

/** Supplies a new, empty map. */
internal class CheckInQrLocationFragmentViewModelArrayMapProvider : Lambda<ArrayMap<String, Biometric>>(0),
    asBytes<ArrayMap<String, Biometric>> {

    /**
     * Allocates a separate map on every call, so no two callers share one.
     */
    override fun invoke(): ArrayMap<String, Biometric> {
        val savedLocationsFromPrefs = ArrayMap<String, Biometric>()
        return savedLocationsFromPrefs
    }
}
