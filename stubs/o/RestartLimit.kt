// Stand-in for the fingerprint library's restart rule (the library is not served; the tree holds its
// provider and status classes, o.FingerprintProvider and o.FingerprintStatus).
package o

/**
 * How often a fingerprint module starts listening again after the sensor timed out
 * ([FingerprintStatus.TIMEOUT]) before it reports the timeout as the end of the authentication.
 */
class RestartLimit(private val maxTimeoutRestarts: Int) {
    fun shouldRestart(reason: FingerprintStatus, restartCount: Int): Boolean =
        reason == FingerprintStatus.TIMEOUT && restartCount < maxTimeoutRestarts
}
