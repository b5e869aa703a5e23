/*
 * Extends orderColumnsBy, declaring its cancelAll to return Long, and adds current time, blocking
 * sync and background sync.
 */
package auth

import o.Interner
import o.orderColumnsBy

interface SyncedClock : orderColumnsBy {
    fun currentTime(): Interner

    fun sync(): Boolean

    override fun cancelAll(): Long

    fun syncInBackground()
}
