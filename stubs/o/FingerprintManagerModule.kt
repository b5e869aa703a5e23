// Stand-in for the fingerprint library's Android 6+ module (the library is not served; the tree holds
// its provider and status classes, o.FingerprintProvider and o.FingerprintStatus).
package o

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import androidx.core.os.CancellationSignal
import sg.zentanix.sp.R

/**
 * The fingerprint module of Android 6 and later: the device's fingerprint sensor through the
 * platform's FingerprintManager (androidx.core's FingerprintManagerCompat answers nothing since its
 * 1.19 release, which the build uses). The fingerprint dialog's view model registers it with
 * [FingerprintProvider]; its errors reach the [AuthenticationCallback] as [FingerprintStatus]
 * reasons (fatal ones end the authentication; a finger not recognised, a sensor hint and a timeout
 * that is retried are not), its problems go to [logger].
 */
@Suppress("DEPRECATION")
class FingerprintManagerModule(context: Context, private val logger: FingerprintAuthenticator.AuthListener?) :
    FingerprintModule {
    private val context: Context = context.applicationContext ?: context
    private val manager: FingerprintManager? get() =
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            context.getSystemService(FingerprintManager::class.java)
        } else {
            null
        }

    override fun tag(): Int = TAG

    override fun isHardwarePresent(): Boolean = try {
        manager?.isHardwareDetected == true
    } catch (e: SecurityException) {
        // Without the fingerprint permission the sensor can't be used.
        logger?.onError(e.message)
        false
    }

    override fun hasFingerprintRegistered(): Boolean = try {
        manager?.hasEnrolledFingerprints() == true
    } catch (e: SecurityException) {
        logger?.onError(e.message)
        false
    }

    override fun authenticate(cancellationSignal: CancellationSignal, callback: AuthenticationCallback, restartLimit: RestartLimit) =
        listen(cancellationSignal, callback, restartLimit, 0)

    private fun listen(signal: CancellationSignal, callback: AuthenticationCallback, restartLimit: RestartLimit, restartCount: Int) {
        val manager = manager ?: return callback.onFailure(FingerprintStatus.NO_HARDWARE, true, null)
        try {
            manager.authenticate(null, signal.cancellationSignalObject as android.os.CancellationSignal, 0, object : FingerprintManager.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult) =
                    callback.onSuccess()

                override fun onAuthenticationFailed() = callback.onFailure(
                    FingerprintStatus.AUTHENTICATION_FAILED, false, context.getString(R.string.fpauth_not_recognised))

                override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) =
                    callback.onFailure(FingerprintStatus.SENSOR_FAILED, false, helpString)

                override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
                    // The caller's own cancel ends the listening quietly.
                    if (errMsgId == FINGERPRINT_ERROR_CANCELED || signal.isCanceled) return
                    val reason = reasonOf(errMsgId)
                    if (restartLimit.shouldRestart(reason, restartCount)) {
                        callback.onFailure(reason, false, errString)
                        listen(signal, callback, restartLimit, restartCount + 1)
                    } else {
                        callback.onFailure(reason, true, errString)
                    }
                }
            }, null)
        } catch (e: SecurityException) {
            logger?.onError(e.message)
            callback.onFailure(FingerprintStatus.HARDWARE_UNAVAILABLE, true, e.message)
        }
    }

    companion object {
        const val TAG = 1

        // The sensor's error codes (android.hardware.fingerprint.FingerprintManager).
        private const val FINGERPRINT_ERROR_HW_UNAVAILABLE = 1
        private const val FINGERPRINT_ERROR_UNABLE_TO_PROCESS = 2
        private const val FINGERPRINT_ERROR_TIMEOUT = 3
        private const val FINGERPRINT_ERROR_NO_SPACE = 4
        private const val FINGERPRINT_ERROR_CANCELED = 5
        private const val FINGERPRINT_ERROR_LOCKOUT = 7
        private const val FINGERPRINT_ERROR_LOCKOUT_PERMANENT = 9
        private const val FINGERPRINT_ERROR_NO_FINGERPRINTS = 11
        private const val FINGERPRINT_ERROR_HW_NOT_PRESENT = 12

        fun reasonOf(errMsgId: Int): FingerprintStatus = when (errMsgId) {
            FINGERPRINT_ERROR_HW_UNAVAILABLE -> FingerprintStatus.HARDWARE_UNAVAILABLE
            FINGERPRINT_ERROR_UNABLE_TO_PROCESS, FINGERPRINT_ERROR_NO_SPACE -> FingerprintStatus.SENSOR_FAILED
            FINGERPRINT_ERROR_TIMEOUT -> FingerprintStatus.TIMEOUT
            FINGERPRINT_ERROR_LOCKOUT, FINGERPRINT_ERROR_LOCKOUT_PERMANENT -> FingerprintStatus.LOCKED_OUT
            FINGERPRINT_ERROR_NO_FINGERPRINTS -> FingerprintStatus.NO_FINGERPRINTS_REGISTERED
            FINGERPRINT_ERROR_HW_NOT_PRESENT -> FingerprintStatus.NO_HARDWARE
            else -> FingerprintStatus.UNKNOWN
        }
    }
}
