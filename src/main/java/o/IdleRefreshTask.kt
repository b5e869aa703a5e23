/*
 * After suspending for one second, flags the target idle, then invalidates it.
 */
package o

import kotlinx.coroutines.delay

internal class IdleRefreshTask(private val target: Refreshable) {
    suspend fun refreshWhenIdle() {
        delay(1_000)
        target.setIdle(true)
        target.invalidate()
    }

}
