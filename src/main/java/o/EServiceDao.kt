package o

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import sg.zentanix.model.EserviceItem

/** The e-service shortcuts of GeneralDB (table EService), as the home and e-service screens use them. */
@Dao
interface EServiceDao {
    @Query("SELECT * FROM EService")
    suspend fun getAll(): List<EserviceItem>

    /** Every shortcut, re-emitted whenever the table changes. */
    @Query("SELECT * FROM EService")
    fun observeShortcuts(): Flow<List<EserviceItem>>

    @Query("SELECT * FROM EService")
    fun getAllEServices(): Flow<List<EserviceItem>>

    /** The shortcuts whose name holds the keywords. */
    @Query("SELECT * FROM EService WHERE eServiceName LIKE '%' || :keywords || '%'")
    fun search(keywords: String): Flow<List<EserviceItem>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<EserviceItem>)

    /** Removes the shortcuts whose id is not among [ids]. */
    @Query("DELETE FROM EService WHERE eServiceId NOT IN (:ids)")
    suspend fun deleteAllExcept(ids: List<String>)

    /** Marks the shortcuts with these ids as the user's favourites and clears the mark on the others. */
    @Query("UPDATE EService SET isFavourite = eServiceId IN (:favourites)")
    suspend fun updateFavourites(favourites: List<String>)
}
