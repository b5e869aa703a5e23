/*
 * Handles biometric prompt errors, but only while no result or PIN-button tap has been handled
 * yet.
 */
package sg.zentanix.fragment

import android.app.Application
import android.security.keystore.KeyPermanentlyInvalidatedException

import app.NdiApplication as AppLogger

class PinEntryErrorCallback(
    private val fragment: RemoteAuthFragment,
    private val requestCode: Int,
    private val application: Application
) : (CharSequence, Throwable?) -> Unit {
    override fun invoke(message: CharSequence, throwable: Throwable?) {
        if (!fragment.bioPrmptButtonPressed) {
            // A permanently invalidated key goes straight to PIN entry with the extra flag set.
            // Any other error first shows the message in a toast and then opens normal PIN entry.
            when (throwable) {
                is KeyPermanentlyInvalidatedException -> fragment.gotoPinEntry(requestCode, true)
                else -> {
                    AppLogger.showToast("Biometrics: ${message}", application, 1)
                    fragment.gotoPinEntry(requestCode)
                }
            }
        }
    }
}
