package o

class Canceller internal constructor(private val appState: AppState) : SyncListener {
 override fun cancelSync(host: String, error: Throwable) {
 // The throwable is passed along with the text, so more than its message reaches the log.
 DebugLog.instance.log(error, "Debug -- %s (info) -- %s", "KRONOS", StringBuilder().append("sync to ").append(host).append(" failed - ").append(error.message).toString())
 }

 // The message is built but not logged.
 override fun notifyStarted(host: String) {
 StringBuilder().append("sync to ").append(host).append(" started").toString()
 }

 // The messages are built but not logged; only the clock is read.
 override fun onSyncSuccess(ticksDelta: Long, responseTimeMs: Long) {
 StringBuilder().append("sync SUCCESS! ticksDelta - ").append(ticksDelta).toString()
 StringBuilder().append("sync SUCCESS! responseTimeMs - ").append(responseTimeMs).toString()
 // With no clock, the safe call appends "null" instead of throwing.
 StringBuilder().append("sync SUCCESS! kronosClock.getCurrentTimeMs() - ").append(AppState.clockOf(appState)?.currentTimeMs()).toString()
 StringBuilder().append("sync SUCCESS! System.currentTimeMillis() - ").append(System.currentTimeMillis()).toString()
 }

}
