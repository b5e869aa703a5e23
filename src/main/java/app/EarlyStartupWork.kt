package app

import kotlinx.coroutines.CoroutineScope

/**
 * Start-up work run on the IO dispatcher before the rest of onCreate: loads the application's
 * preferences file off the main thread, so the reads later in onCreate don't wait on the disk.
 */
class EarlyStartupWork(private val app: NdiApplication) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.preferences.all
    }
}
