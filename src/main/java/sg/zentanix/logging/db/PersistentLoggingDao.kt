/*
 * Room data access for the troubleshooting table: insert adds or overwrites a row, and clear
 * empties the table.
 */
package sg.zentanix.logging.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class PersistentLoggingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entry: PersistentLoggingEntry): Long

    @Query("DELETE FROM troubleshooting")
    abstract fun clear()

}
