package o

import sg.zentanix.model.CdiProfileEntityData

/**
 * The corporate profiles cached in SecureCdiDB (table CdiProfileEntity): one row per entity (uen)
 * and category id; the main card and the categories are rows of their own, the show/hide choice of
 * the categories is kept under category id -2.
 */
interface SecureCdiDao {
    suspend fun saveProfileData(data: CdiProfileEntityData)

    suspend fun getProfileData(uen: String, categoryId: Int): CdiProfileEntityData?

    /** Removes the cached rows of [uen] from [fromCategoryId] on (the show/hide choice, -2, stays). */
    suspend fun deleteUenCache(uen: String, fromCategoryId: Int): Int

    /** Removes every cached row of [uen] but those of the categories in [keepCategoryIds]. */
    suspend fun clearUenCache(uen: String, keepCategoryIds: List<Int>): Int
}
