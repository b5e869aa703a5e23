package sg.zentanix.viewModel

import android.util.ArrayMap
import o.asBytes
import o.sha384

/** Supplies a new, empty map. */
internal class CheckInQrLocationFragmentViewModelArrayMapProvider : sha384(0),
    asBytes<ArrayMap<String, Biometric>> {

    override fun invoke(): ArrayMap<String, Biometric> {
        // Each call builds a fresh map, so callers never share entries.
        val savedLocationsFromPrefs = ArrayMap<String, Biometric>()
        return savedLocationsFromPrefs
    }
}
