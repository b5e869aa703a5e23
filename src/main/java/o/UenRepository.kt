package o

import kotlinx.coroutines.flow.Flow
import sg.zentanix.model.UenItem

/**
 * The corporate profile's linked entities (UEN) in SecureCdiDB (table UenItem): the list the link
 * status call returns, kept with the time each entity was last opened on the phone.
 */
interface UenRepository {
    /**
     * Replaces the list with [uens]: entities no longer linked are removed; those still linked keep
     * their last-used time, and their names are updated.
     */
    suspend fun saveUenList(uens: List<UenItem>)

    suspend fun getUenList(): List<UenItem>

    /** The list, again each time it changes. */
    fun uenListFlow(): Flow<List<UenItem>>

    /** Marks [uenNo] as last opened at [timestamp]. */
    suspend fun updateLastUsed(uenNo: String, timestamp: Long): Int

    suspend fun clearUenList(): Int

    /** Everything the corporate link left on the phone: the entities and their cached profiles. */
    suspend fun clearAll()
}
