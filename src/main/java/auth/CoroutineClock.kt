package auth

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The time that cached tokens' expiries are compared with, and a scope that outlives one request
 * for work started from it (a failed job does not cancel the others).
 */
class CoroutineClock @Inject constructor() {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun now(): Long = System.currentTimeMillis()
}
