package sg.zentanix.viewModel

import android.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sg.zentanix.model.SafeEntryListHeader
import java.util.Collections

/**
 * Coroutine block that resolves the device location and then either loads the
 * registered locations near it or shows an error header when no location is known.
 */
internal fun CheckInLocationFragmentViewModel.locateAndLoadNearbyLocations(): suspend CoroutineScope.() -> Unit = {
    val location: Location? = locationProvider?.getLocation()
    withContext(Dispatchers.Main) {
        // Runs on the main thread and completes before the location result is used.
        prepareLocationList()
    }
    "locationResult = $location"
    if (location == null) {
        // With no location nothing can be searched, so the list shrinks to this error header and
        // no load starts.
        val header: SafeEntryListHeader = listHeader
        clearLocations()
        header.setText("<b>Unable to locate you. Your device's GPS may be disabled or the signal may be weak.</b><br/><br/>Try refreshing this list or consider using other alternatives to check in.")
        listHeader.setShowLoadingIndicator(true)
        updateItems(Collections.singletonList(listHeader), null)
    } else {
        val header: SafeEntryListHeader = listHeader
        val text: String
        // Both branches clear the list; only the header text depends on isRefreshing.
        if (isRefreshing) {
            clearLocations()
            text = "Refreshing locations..."
        } else {
            clearLocations()
            text = "Loading registered locations near you"
        }
        header.setText(text)
        listHeader.setShowLoadingIndicator(true)
        // Until nearby results arrive, the list holds only the header.
        updateItems(Collections.singletonList(listHeader), null)
        CheckInLocationFragmentViewModel.resetSearch()
        loadNearbyLocations(searchQuery, location.latitude, location.longitude)
    }
}
