package sg.zentanix.push.di

import logging.AppLog
import me.pushy.sdk.util.PushyLogger

// Forwards the Pushy SDK's log output to the app's logger.
internal class PushyLogListenerImpl internal constructor() : PushyLogger.PushyLogListener {

    /**
     * Error and debug messages share one format and tag, so they read alike in the log.
     */
    override fun onErrorLog(message: String?) {
        AppLog.logger.log("Debug -- %s (info) -- %s", "PUSHY LOGGER", message)
    }

    override fun onDebugLog(message: String?) {
        AppLog.logger.log("Debug -- %s (info) -- %s", "PUSHY LOGGER", message)
    }
}
