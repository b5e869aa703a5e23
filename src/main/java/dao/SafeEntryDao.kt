/*
 * Declares the storage contract for self check-in records, hotspots, family members, venues and
 * favourites, with one concrete method that turns a check-in response into rows. checkResponse
 * flattens each response entry into one check-in row plus one row per hotspot, then hands both
 * lists to the abstract saveItems and hotspotKeys. Reads are exposed as LiveData lists, while
 * writes and counts are suspend or plain calls.
 */
package dao

import androidx.lifecycle.LiveData
import sg.zentanix.model.SafeEntryFamilyMember
import sg.zentanix.model.SafeEntryQueryResponseVenueFavItem
import sg.zentanix.model.SafeEntryQueryResponseVenueItem
import sg.zentanix.model.SafeEntrySelfCheckListBaseItem
import sg.zentanix.model.SafeEntrySelfCheckResponse

abstract class SafeEntryDao {
    /**
     * Returns one value per stored row; checkResponse reads an empty array as nothing stored.
     */
    abstract suspend fun saveItems(items: List<SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem>): LongArray

    /**
     * Unlike saveItems this is not suspending, so checkResponse runs it directly on its caller's
     * coroutine.
     */
    abstract fun hotspotKeys(items: List<SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot>): LongArray

    // Saves the check-ins and their hotspots; true when both were stored or when there is no response
    open suspend fun checkResponse(response: SafeEntrySelfCheckResponse?): Boolean {
        response?.also {
            val hotSpots = mutableListOf<SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot>()
            val items = mutableListOf<SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem>()

            val visitCount = venueCount()

            // Each entry yields exactly one check-in row; inside, it refers to the entry, so
            // it.hotspots belongs to that entry alone.
            it.data.forEach {
                val checkInItem = SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbItem(
                    it.safeentry.checkin,
                    it.safeentry.checkout,
                    it.safeentry.location)
                items.add(checkInItem)

                it.hotspots.forEach {
                    // The hotspot is tied to its parent only through checkInItem.checkin.id.
                    val hotspotItem = SafeEntrySelfCheckResponse.SafeEntrySelfCheckDbHotSpot(
                        checkInItem.checkin.id,
                        it.matchId,
                        it.timeWindow,
                        it.location
                    )
                    hotSpots.add(hotspotItem)
                }
            }

            // Empty lists skip the call and give an empty array. Example: entries with 0 and 3
            // hotspots store 2 check-ins and 3 hotspots and return true; a single entry without
            // hotspots stores its check-in yet returns false.
            val checkInRows = if (items.isEmpty()) longArrayOf() else saveItems(items)
            val hotspotRows = if (hotSpots.isEmpty()) longArrayOf() else hotspotKeys(hotSpots)
            if (checkInRows.isNotEmpty() && hotspotRows.isNotEmpty()) {
                return true
            }
            return false
        }
        return true
    }

    abstract suspend fun venueCount(): Int

    abstract suspend fun findFamilyMember(key: String): SafeEntryFamilyMember

    abstract suspend fun saveFamilyMember(item: SafeEntryFamilyMember): Long

    abstract suspend fun saveVenue(item: SafeEntryQueryResponseVenueItem): Long

    abstract suspend fun saveFavourite(item: SafeEntryQueryResponseVenueFavItem): Long

    abstract suspend fun queryVisits(key: Long, from: String, to: String): Int

    abstract suspend fun deleteFavourite(item: SafeEntryQueryResponseVenueFavItem): Int

    abstract fun familyMembers(): LiveData<List<SafeEntryFamilyMember>>

    abstract fun deleteFamilyMember(item: SafeEntryFamilyMember): Int

    abstract fun venueItems(): LiveData<List<SafeEntryQueryResponseVenueItem>>

    abstract fun favoriteVenues(): LiveData<List<SafeEntryQueryResponseVenueFavItem>>

    abstract fun dbObjects(): LiveData<List<SafeEntrySelfCheckListBaseItem.SafeEntrySelfCheckDBObject>>
}
