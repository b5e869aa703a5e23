package o

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sg.zentanix.core.model.AuthenticationRequest
import sg.zentanix.db.AuthPushNotificationDB

/**
 * Changes to the stored push authentication requests that their screens make.
 */
object PushNotificationStore {
    /**
     * Marks [request] answered (consumed) in [database], which takes it off the pending list.
     * Returns the number of rows changed.
     */
    suspend fun cancelAll(database: AuthPushNotificationDB, request: AuthenticationRequest): Int =
        withContext(Dispatchers.IO) {
            database.requestDao().cancel(setOf(request.messageId))
        }
}
