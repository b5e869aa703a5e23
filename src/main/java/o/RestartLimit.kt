package o

/**
 * How often a fingerprint module starts listening again after the sensor timed out
 * ([FingerprintStatus.TIMEOUT]) before it reports the timeout as the end of the authentication.
 */
class RestartLimit(private val maxTimeoutRestarts: Int) {
    fun shouldRestart(reason: FingerprintStatus, restartCount: Int): Boolean =
        reason == FingerprintStatus.TIMEOUT && restartCount < maxTimeoutRestarts
}
