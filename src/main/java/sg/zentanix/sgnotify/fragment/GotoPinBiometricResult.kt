/*
 * Handles the result of the biometric prompt for the inbox API call fragment. Only the first
 * result is acted on. A result whose MAC needs no key update starts one inbox API call without
 * retry through the view model. Otherwise the fragment is told that the key needs updating, or
 * that no usable result came back.
 */
package sg.zentanix.sgnotify.fragment

import android.app.Application
import common.BiometricKeyCheck
import common.BiometricPromptHelper.BiometricAuthResult

internal class GotoPinBiometricResult(
        private val fragment: InboxApiCallFragment,
        private val application: Application
) : (BiometricAuthResult?) -> Unit {
    override fun invoke(p1: BiometricAuthResult?) = authenticateWithCrypto(
        biometricAuthResult = p1
    )
    
    fun authenticateWithCrypto(
            biometricAuthResult: BiometricAuthResult?
    ) {
            // Only the first prompt result is handled
            if (!fragment.bioPrmptButtonPressed) {
                // Set before anything else so that later results, and errors seen by
                // GotoPinAuthError, are ignored; the state saver keeps this flag across fragment
                // recreation.
                fragment.bioPrmptButtonPressed = true

                biometricAuthResult?.mac?.let {
                    // Only a MAC that BiometricKeyCheck accepts without a key update marks the PIN
                    // as biometrically authenticated and starts the call with the fragment's URL,
                    // event parameter and dpop arguments.
                    if (!BiometricKeyCheck.needsKeyUpdate(
                            application = application,
                            mac = it
                        )
                    ) {
                        fragment.viewModel.pinBioAuthenticated = true

                        fragment.viewModel.callApiWithoutRetry(
                            inboxApiUrl = fragment.inboxApiCallArgs.inboxApiUrl,
                            inboxEventParam = fragment.inboxApiCallArgs.inboxEventParam,
                            dpop = fragment.inboxApiCallArgs.dpop
                        )
                    } else {
                        fragment.handleBiometricResult(
                            biometricKeyUpdate = true
                        )
                    }
                } ?: {
                    fragment.handleBiometricResult()
                }()
            }
        }
}
