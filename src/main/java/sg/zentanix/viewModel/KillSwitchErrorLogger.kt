/*
 * Logs a failure at error level under a fixed label; it is called like a suspend function with a
 * collector and a throwable.
 */
package sg.zentanix.viewModel

import timber.log.Timber

class KillSwitchErrorLogger {

    suspend operator fun invoke(collector: Any?, error: Throwable) {
        // Only the message is logged, and a null message prints as the text null.
        Timber.e(null as Throwable?, "Debug -- %s error occurred, exception message -- %s",
            "getFirebaseEservicesKillSwitchResponse", "exception occurred ${error.message}")
    }

}
