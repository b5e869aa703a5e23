/*
 * Receives clock-sync callbacks as a Kronos SyncListener. Only sync failures are written to the
 * log, at debug level through Timber; the start and success callbacks build text that is then
 * discarded.
 */
package o

import app.NdiApplication
import com.lyft.kronos.SyncListener
import timber.log.Timber

/**
 * appState supplies ntpClock, which onSuccess reads. Because ntpClock may be null, the appended
 * value can become the text "null".
 */
class Canceller internal constructor(private val appState: NdiApplication) : SyncListener {
 override fun onError(host: String, throwable: Throwable) {
 // The two %s slots receive the tag KRONOS and a message naming the host and throwable.message. If
 // the throwable has no message, the text "null" appears in its place.
 Timber.d(throwable, "Debug -- %s (info) -- %s", "KRONOS", StringBuilder().append("sync to ").append(host).append(" failed - ").append(throwable.message).toString())
 }

 // The message is built but not logged.
 override fun onStartSync(host: String) {
 StringBuilder().append("sync to ").append(host).append(" started").toString()
 }

 // The messages are built but not logged; only the clock is read.
 override fun onSuccess(ticksDelta: Long, responseTimeMs: Long) {
 StringBuilder().append("sync SUCCESS! ticksDelta - ").append(ticksDelta).toString()
 StringBuilder().append("sync SUCCESS! responseTimeMs - ").append(responseTimeMs).toString()
 StringBuilder().append("sync SUCCESS! kronosClock.getCurrentTimeMs() - ").append(appState.ntpClock?.getCurrentTimeMs()).toString()
 StringBuilder().append("sync SUCCESS! System.currentTimeMillis() - ").append(System.currentTimeMillis()).toString()
 }

}
