/*
 * Passes a biometric prompt error on to the inbox API call fragment's handleBiometricResult, and
 * flags a key update when the key was invalidated.
 */
package sg.zentanix.sgnotify.fragment

import android.app.Application
import android.security.keystore.KeyPermanentlyInvalidatedException
import common.AppContext2

internal class GotoPinAuthError(
        private val fragment: InboxApiCallFragment,
        private val application: Application
) : (CharSequence, Throwable) -> Unit {
    override fun invoke(p1: CharSequence, p2: Throwable) = onAuthError(
        text = p1,
        t = p2
    )
    
    fun onAuthError(
        text: CharSequence,
        t: Throwable
    ) {
        // Errors are ignored once a prompt result was handled
        if (!fragment.bioPrmptButtonPressed) {
                // A permanently invalidated key is reported as a key update without logging; any
                // other error first logs its text through AppContext2.
                if (t is KeyPermanentlyInvalidatedException) {
                    fragment.handleBiometricResult(
                        biometricKeyUpdate = true
                    )
                } else {
                    AppContext2.log("Biometrics: $text", application, 1)

                    fragment.handleBiometricResult()
                }
            }
        }
}
