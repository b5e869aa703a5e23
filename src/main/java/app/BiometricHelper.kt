package app

import android.app.Application
import com.google.android.material.badge.BadgeDrawable

class BiometricHelper : BaseActivity(), AuthenticationFlow.Host {

    /**
     * Stores i, then takes one of three paths: biometrics disabled calls onBiometricsDisabled, a
     * sensor error shows the passcode dialog, and otherwise a prompt is shown whose callbacks
     * report i to mediaMetadata.
     */
    private fun sendCallbackData(i: Int) {
        mediaControllerIndex = i
        val settings = BiometricSettings.INSTANCE
        val application: Application = getApplication()
        if (!settings.isEnabled(application)) {
            onBiometricsDisabled()
            return
        }
        val sensorError = BiometricPromptManager.INSTANCE.hasSensorError(getApplication())
        if (sensorError) {
            // The sensor reports an error: offer the passcode instead of the prompt
            val showDiagnostics: () -> Unit = {
                mediaDescriptionFlag = true
                val host = getFragmentHost()
                ErrorDialogs.show(
                    host, "FINGERPRINT_DIAG_FRAG_TAG", "Use passcode", "Cancel",
                    "Fingerprint sensor error."
                )
            }
            DialogLauncher.showOnce(this, "FINGERPRINT_DIAG_FRAG_TAG", showDiagnostics)
            return
        }
        // Reset before each prompt so a flag left set by the previous prompt does not suppress
        // this prompt's callbacks.
        callbackHandled = false
        val identifier = BiometricPromptManager.INSTANCE
        val onSuccess: () -> Unit = {
            // Only the first callback of a prompt is handled
            if (!callbackHandled) {
                callbackHandled = true
                val listener = mediaMetadata
                // Result code 1 is reported on success; the negative-button path reports 3.
                listener.onResult(i, 1)
                completeAuthentication(this@BiometricHelper, true)
            }
        }
        // Does not set callbackHandled, so a later success or cancel callback can still run.
        val onError: (CharSequence) -> Unit = { sequence ->
            if (!callbackHandled) {
                // For example, an error text of "Lockout" yields "Biometrics: Lockout".
                val message = StringBuilder().append("Biometrics: ").append(sequence).toString()
                val application = getApplication()
                EventLogger.log(message, application, 1, false, null, 24)
                handleAuthFailure(this@BiometricHelper)
            }
        }
        // Neither checks nor sets callbackHandled, so it runs even after another callback has
        // handled the prompt.
        val onNegative: () -> Unit = {
            completeAuthentication(this@BiometricHelper, false)
            val listener = mediaMetadata
            listener.onResult(i, 3)
        }
        val onCancel: () -> Unit = {
            if (!callbackHandled) {
                callbackHandled = true
                handleAuthFailure(this@BiometricHelper)
            }
        }
        BiometricPromptManager.showPrompt(
            identifier, this, null, null, null, null, null, onSuccess, onError, onNegative, onCancel,
            26, null
        )
    }

    companion object {
        private var customActionIndex = 0
        private var contentViewIndex = 0
    }

    /**
     * Receives onResult(index, code) from the prompt callbacks; it must be injected before
     * sendCallbackData runs, since reading an unset lateinit throws.
     */
    @Injected
    lateinit var mediaMetadata: AuthResultListener

    private var mediaSessionResultReceiver: BadgeDrawable? = null

    /**
     * Index of the most recent request, overwritten on every call to sendCallbackData.
     */
    var mediaControllerIndex = 0

    internal var mediaDescriptionFlag = false
}
