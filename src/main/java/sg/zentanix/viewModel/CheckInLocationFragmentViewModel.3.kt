package sg.zentanix.viewModel

import android.widget.Filter
import sg.zentanix.model.SafeEntryQueryResponseVenueItem

class CheckInLocationFragmentViewModel {

    /**
     * Filter results base on search term.
     */
    inner class SearchFilter : Filter() {

        /**
         * Search [venues] or [cachedVenues] to filter out venues
         * that match the [constraint].
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Null stays as the "no search term" marker, so a blank or null constraint ends in the
            // no-match header, like an empty result.
            var values: MutableList<SafeEntryQueryResponseVenueItem>? = null

            // Only filter if user has entered a search term.
            // Leave values as null for other cases.
            if (constraint != null && !constraint.isBlank()) {
                values = mutableListOf()

                if (useCachedVenues()) {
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

            // Only values is set; count is left at its default, and publishResults reads values
            // alone.
            return FilterResults().apply { this.values = values }
        }

        /**
         * Case-insensitive substring match, so "orchard" matches "ORCHARD ROAD" in any one of the
         * three fields.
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
            // The list is always non-null here, since this is only called after values is set.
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
                    15
                else
                    14

            // Null results are treated the same as no search term and show the no-match header.
            val values = results?.values

            // Emit the no-match header unless there are matches
            when {
                values == null -> {
                    val header = header()
                    clearSearchFocus()
                    header.setText("<b>Unable to find any matches.</b><br/><br/>Try refining your search or consider using other alternatives to check in.")
                    header().setShowLoadingIndicator(false)
                    showResults(state, values = listOf(header()), valuesAsVenues = null)
                }

                (values as? List<SafeEntryQueryResponseVenueItem>)?.isNotEmpty() == true -> {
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
