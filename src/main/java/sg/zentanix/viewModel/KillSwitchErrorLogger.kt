package sg.zentanix.viewModel

import common.AppLogger

class KillSwitchErrorLogger {

    /**
     * Only logs the failure; nothing is rethrown or returned.
     */
    suspend operator fun invoke(collector: Any?, error: Throwable) {
        AppLogger.tree.error(null, "Debug -- %s error occurred, exception message -- %s",
            "getFirebaseEservicesKillSwitchResponse", "exception occurred ${error.message}")
    }

}
