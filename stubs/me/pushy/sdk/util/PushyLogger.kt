// Stands in for the Pushy SDK's logger (me.pushy.sdk.util.PushyLogger), which is not served: only
// the listener type through which the app takes the SDK's log lines.
package me.pushy.sdk.util

object PushyLogger {
    /** Receives the SDK's error and debug lines. */
    interface PushyLogListener {
        fun onErrorLog(message: String?)

        fun onDebugLog(message: String?)
    }
}
