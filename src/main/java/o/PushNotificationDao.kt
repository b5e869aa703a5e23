package o

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import sg.zentanix.model.PushNotificationMsg

/**
 * The push notifications kept in AuthPushNotificationDB; o/auth is Room's implementation of it.
 */
@Dao
interface PushNotificationDao {
    /** A message with the same messageId replaces the stored one; returns the row id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(pushNotificationMsg: PushNotificationMsg): Long

    /** The number of stored messages, emitted again whenever the table changes. */
    @Query("SELECT COUNT(*) FROM PushNotificationMsg")
    fun getCount(): Flow<Int>
}
