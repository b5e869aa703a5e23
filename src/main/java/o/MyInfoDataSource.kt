/*
 * Suspending storage contract for raw MyInfo person records: count them, fetch one by number, list
 * times with ids, save one (returning a Long) and remove by number, by category or all.
 */
package o

import sg.zentanix.model.MyInfoRawPersonData
import sg.zentanix.model.MyInfoTimeWithId

interface MyInfoDataSource {
    suspend fun countPersonData(): Int
    suspend fun getPersonData(n: Int): MyInfoRawPersonData?
    suspend fun getTimesWithIds(): List<MyInfoTimeWithId?>?
    suspend fun clearPersonData(): Int
    suspend fun removePersonData(n: Int): Int
    suspend fun savePersonData(personData: MyInfoRawPersonData): Long
    /** Removes the rows of these categories (data keys). */
    suspend fun clearCategories(ids: List<Int>): Int
}
