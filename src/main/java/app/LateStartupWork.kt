package app

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Start-up work run on the IO dispatcher once onCreate has set everything up: reports the start
 * with the device clock against the network clock.
 */
class LateStartupWork(private val app: NdiApplication) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("Started; network time %d, device time %d", app.networkTimeMillis(), System.currentTimeMillis())
    }
}
