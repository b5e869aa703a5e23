package sg.zentanix.viewModel

import android.widget.Filter
import sg.zentanix.model.SafeEntryQueryResponseVenueItem

// Custom filter based on query
class SearchFilter(private val checkInQrLocationFragmentViewModel: CheckInQrLocationFragmentViewModel) : Filter() {
    /**
     * Filter runs this on a worker thread, so it only reads the view model's list and never
     * touches views.
     */
    override fun performFiltering(query: CharSequence?): FilterResults {
        val filterResults = FilterResults()

        // If the query is missing or blank, set values to null and skip the search
        if (query == null || query.isBlank()) {
            filterResults.values = null
        } else {
            val filteredVenueList = ArrayList<SafeEntryQueryResponseVenueItem>()
            val originalVenueList = checkInQrLocationFragmentViewModel.originalVenueList

            // Loop through original list. If any query matches, add search results back
            if (originalVenueList != null) {
                originalVenueList.forEach {
                    // Matching is case-insensitive on any of three fields, so "mall" matches a
                    // venue named "Mall".
                    if (it.address.contains(query, true) ||
                            it.venueName.contains(query, true) ||
                            it.tenantName.contains(query, true)) {
                        // displayName and isFavourite are set again so the copy carries them even
                        // if copy() does not.
                        val venueCopy = it.copy()
                        venueCopy.displayName = it.displayName
                        venueCopy.isFavourite = it.isFavourite
                        filteredVenueList.add(venueCopy)
                    }
                }
            }
            filterResults.values = filteredVenueList
        }
        return filterResults
    }

    /**
     * Filter delivers this on the UI thread.
     */
    override fun publishResults(query: CharSequence?, filterResults: FilterResults?) {
        val filteredVenueList = filterResults?.values as? List<SafeEntryQueryResponseVenueItem>

        // If there is results, trigger notification dataset change and pass search results in instead
        if (filteredVenueList != null && filteredVenueList.isNotEmpty()) {
            checkInQrLocationFragmentViewModel.triggerNotifyDataSetChanged(filteredVenu = filteredVenueList)
        } else {
            // If there is no results, set no results message and overwrite adapter
            checkInQrLocationFragmentViewModel.noResultsMessage.text = checkInQrLocationFragmentViewModel.narrowSearchMessage
            checkInQrLocationFragmentViewModel.noResultsMessage.showLoadingIndicator = false
            // Null means a blank query, so only the message is passed with no filtered list.
            if (filteredVenueList != null) {
                // Search returned an empty list: pass it along with the no results message
                checkInQrLocationFragmentViewModel.triggerNotifyDataSetChanged(listOf(checkInQrLocationFragmentViewModel.noResultsMessage), filteredVenu = filteredVenueList)
            } else {
                checkInQrLocationFragmentViewModel.triggerNotifyDataSetChanged(listOf(checkInQrLocationFragmentViewModel.noResultsMessage))
            }
        }
    }
}
