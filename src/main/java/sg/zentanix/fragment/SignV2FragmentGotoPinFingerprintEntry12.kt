/*
 * Handles a biometric prompt error. It acts only while bioPromptButtonPressed is unset, but it
 * does not set that flag itself.
 */
package sg.zentanix.fragment

import android.app.Application
import android.security.keystore.KeyPermanentlyInvalidatedException
import shared.AppLogger

internal class SignV2FragmentGotoPinFingerprintEntry12(
    private val fragment: SignV2Fragment,
    private val application: Application,
) : (CharSequence, Throwable?) -> Unit {
    override fun invoke(errorReason: CharSequence, exception: Throwable?) {
        if(!fragment.bioPromptButtonPressed) {
            // KeyPermanentlyInvalidatedException means the keystore key can no longer be used, so
            // no error is logged and PIN entry gets the true argument.
            if (exception is KeyPermanentlyInvalidatedException) fragment.gotoPinEntry(true)
            else {
                // Any other error is logged with its reason at level 1 before the plain PIN entry
                // route.
                AppLogger.logMessage(
                    logLevel = 1,
                    message = "Biometrics: $errorReason",
                    application = application
                )
                fragment.gotoPinEntry()
            }
        }
    }
}
