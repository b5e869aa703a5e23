/*
 * Handles favourite venues and venue search for the check-in location screen, and builds the
 * coroutine block that loads venues near the device. A favourite toggle runs on the IO dispatcher,
 * saves or deletes a favourite row through the DAO, and reports the result through
 * onFavouriteVenueUpdated. SearchFilter searches either the full or the cached venue list, chosen
 * by useCachedVenues, on the Filter worker thread. publishResults then hands showResults either
 * the matching copies or a single no-match header. The location block fetches a location, prepares
 * the list on the main thread, and then shows an error header or starts a nearby lookup.
 */
package sg.zentanix.viewModel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sg.zentanix.model.SafeEntryQueryResponseVenueFavItem
import sg.zentanix.model.SafeEntryQueryResponseVenueItem
import android.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import sg.zentanix.model.SafeEntryListHeader
import java.util.Collections
import android.widget.Filter

/**
 * Also registers as a DefaultLifecycleObserver, but overrides none of its callbacks here, so the
 * default no-op callbacks apply.
 */
class CheckInLocationFragmentViewModel : BasePermissionViewModel(), DefaultLifecycleObserver {

    /**
     * Whether the venue is saved or removed depends on item.isFavourite; isChecked only gates the
     * success value passed to onFavouriteVenueUpdated.
     */
    fun markFavouriteVenue(isChecked: Boolean, item: SafeEntryQueryResponseVenueItem) {


        // The database work runs off the main thread, and the launch is tied to viewModelScope, so
        // it is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {

            // insertId holds the DAO call's return value, which is the last expression of each
            // branch; the string literal before each call is evaluated and discarded.
            val insertId = if(item.isFavourite){
                "add to fav - ${item.displayName}"
                appDatabase.safeEntryDao().saveFavourite(
                    SafeEntryQueryResponseVenueFavItem(
                        item.venueName,
                        item.appId,
                        item.tenantId,
                        item.postalCode,
                        item.address,
                        item.tenantName,
                        item.distance,
                        item.displayName,
                    )
                )
            }else{
                "remove from fav - ${item.displayName}"
                appDatabase.safeEntryDao().deleteFavourite(
                    SafeEntryQueryResponseVenueFavItem(
                        item.venueName,
                        item.appId,
                        item.tenantId,
                        item.postalCode,
                        item.address,
                        item.tenantName,
                        item.distance,
                        item.displayName,
                    )
                )
            }

            "is insert: ${insertId is Long}, $insertId"

            // Only Int and Long results are treated as positive counts or ids, and any other type,
            // such as Unit, yields false. For example, a Long of 12 gives true, while 0 gives
            // false.
            val bool: Boolean = when
            {
                insertId is Int -> (insertId > 0)
                insertId is Long -> (insertId > 0L)
                else -> false
            }
            // A positive row result only counts when the venue was checked
            onFavouriteVenueUpdated(bool && isChecked)
        }
    }

    /**
     * Filter results base on search term.
     */
    inner class SearchFilter : Filter() {

        /**
         * Search [venues] or [cachedVenues] to filter out venues
         * that match the [constraint].
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Stays null for a null or blank query, and publishResults then shows the same
            // no-match header as for an empty list.
            var values: MutableList<SafeEntryQueryResponseVenueItem>? = null

            // Only filter if user has entered a search term.
            // Leave values as null for other cases.
            if (constraint != null && !constraint.isBlank()) {
                values = mutableListOf()

                // The list searched follows useCachedVenues, the same flag that publishResults
                // reads to pick its state value.
                if (!useCachedVenues()) {
                    // Search all
                    venues()?.forEach {
                        if (it.matchesAny(constraint))
                            it.addMatch(values)
                    }
                } else {
                    // Search cached
                    cachedVenues()?.forEach {
                        if (it.matchesAny(constraint))
                            it.addMatch(values)
                    }
                }
            }

            return FilterResults().apply { this.values = values }
        }

        /**
         * Case-insensitive substring match: the query "mall" matches a venueName of "Central
         * Mall". A hit on any one of the three fields is enough.
         */
        private fun SafeEntryQueryResponseVenueItem.matchesAny(constraint: CharSequence): Boolean {
            return address.contains(constraint, true)
                    || venueName.contains(constraint, true)
                    || tenantName.contains(constraint, true)
        }

        private fun SafeEntryQueryResponseVenueItem.addMatch(values: MutableList<SafeEntryQueryResponseVenueItem>?) {
            // Carry over [displayName] and [isFavourite],
            // which [copy] does not take along.
            val i = this.copy().apply {
                displayName = this@addMatch.displayName
                isFavourite = this@addMatch.isFavourite
            }
            // values was set to a new list before any call here, so the safe call always adds the
            // copy.
            values?.add(i)
        }

        /**
         * Output filtered results to the view model.
         * Display the no-match header if there are no results.
         */
        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Fragment state passed on with the results
            val state =
                if (useCachedVenues())
                    // The state value is passed through unchanged to showResults in every branch
                    // below.
                    15
                else
                    14

            val values = results?.values

            // Emit the no-match header unless there are matches
            when {
                // A null value comes from a null or blank query, as set in performFiltering.
                values == null -> {
                    val header = header()
                    clearSearchFocus()
                    header.setText("<b>Unable to find any matches.</b><br/><br/>Try refining your search or consider using other alternatives to check in.")
                    header().setShowLoadingIndicator(false)
                    showResults(state, values = listOf(header()), valuesAsVenues = null)
                }

                (values as? List<SafeEntryQueryResponseVenueItem>)?.isNotEmpty() == true -> {
                    // This repeats the safe cast from the condition above, which already ensured a
                    // non-empty list.
                    val filteredResults = values as? List<SafeEntryQueryResponseVenueItem>
                    showResults(state, values = null, valuesAsVenues = filteredResults)
                }

                else -> {
                    val header = header()
                    clearSearchFocus()
                    header.setText("<b>Unable to find any matches.</b><br/><br/>Try refining your search or consider using other alternatives to check in.")
                    header().setShowLoadingIndicator(false)
                    showResults(state, values = listOf(header()), valuesAsVenues = null)
                }
            }
        }

    }
}

/**
 * Coroutine block that resolves the device location and then either loads the
 * registered locations near it or shows an error header when no location is known.
 */
internal fun CheckInLocationFragmentViewModel.locateAndLoadNearbyLocations(): suspend CoroutineScope.() -> Unit = {
    val location: Location? = locationProvider?.getLocation()
    withContext(Dispatchers.Main) {
        // Runs on the main dispatcher after the location lookup above, which runs on whichever
        // dispatcher launched this block.
        prepareLocationList()
    }
    "locationResult = $location"
    if (location == null) {
        // With no location, the list is reduced to a single header that carries the error text.
        val header: SafeEntryListHeader = listHeader
        clearLocations()
        header.setText("<b>Unable to locate you. Your device's GPS may be disabled or the signal may be weak.</b><br/><br/>Try refreshing this list or consider using other alternatives to check in.")
        listHeader.setShowLoadingIndicator(true)
        updateItems(Collections.singletonList(listHeader), null)
    } else {
        val header: SafeEntryListHeader = listHeader
        val text: String
        // Both branches clear the locations; isRefreshing only changes the header text.
        if (isRefreshing) {
            clearLocations()
            text = "Refreshing locations..."
        } else {
            clearLocations()
            text = "Loading registered locations near you"
        }
        header.setText(text)
        listHeader.setShowLoadingIndicator(true)
        updateItems(Collections.singletonList(listHeader), null)
        // resetSearch runs before searchQuery is read on the next line, so loadNearbyLocations
        // receives the query as it stands after the reset.
        CheckInLocationFragmentViewModel.resetSearch()
        // Only latitude and longitude are passed on from the location; none of its other fields
        // are used here.
        loadNearbyLocations(searchQuery, location.latitude, location.longitude)
    }
}
