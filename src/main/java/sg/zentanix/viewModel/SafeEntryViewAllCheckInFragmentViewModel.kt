/*
 * Exposes the DAO's venue check-ins as LiveData in which every item records its index and the list
 * size. A MediatorLiveData re-emits each DAO emission after passing it through setPositions, so
 * observers of positionedCheckIns get null instead of an empty list.
 */
package sg.zentanix.viewModel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData


import sg.zentanix.db.SafeEntryDB
import sg.zentanix.model.SafeEntryQueryResponseVenueItem
import javax.inject.Inject
import app.NdiApplication

class SafeEntryViewAllCheckInFragmentViewModel @Inject constructor(application: NdiApplication, safeEntryDB: SafeEntryDB) : AndroidViewModel(application) {
    val positionedCheckIns: LiveData<List<SafeEntryQueryResponseVenueItem>>

    init {
        var checkIns: LiveData<List<SafeEntryQueryResponseVenueItem>> = safeEntryDB.safeEntryDao().venueItems()
        val mediator = MediatorLiveData<List<SafeEntryQueryResponseVenueItem>>()
        // The mediator forwards DAO emissions only while it is observed itself, and setPositions
        // writes into the emitted item objects instead of copying them.
        mediator.addSource(checkIns, { mediator.value = setPositions(it) })
        positionedCheckIns = mediator
    }

    companion object {
        /**
         * Sets the position and list size of each check in.
         * Returns null for a null or empty list.
         */
        @JvmStatic
        fun setPositions(checkIns: List<SafeEntryQueryResponseVenueItem>? = null): List<SafeEntryQueryResponseVenueItem>? {
            if (checkIns === null || checkIns.isEmpty()) {
                return null
            }

            val listSize = checkIns.size
            var index = 0

            // Example: three items get positions 0, 1 and 2, each with listSize 3.
            for (checkIn in checkIns) {
                checkIn.position = index
                checkIn.listSize = listSize
                index++
            }

            return checkIns
        }
    }
}
