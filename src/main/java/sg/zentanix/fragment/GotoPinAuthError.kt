/*
 * Error callback for local authentication that always ends in the fragment's PIN entry for the
 * stored request code.
 */
package sg.zentanix.fragment

import android.app.Application
import android.security.keystore.KeyPermanentlyInvalidatedException
import app.NdiApplication as AppContext2

class GotoPinAuthError(
    private val fragment: SgVerifyFragment,
    private val requestCode: Int,
    private val application: Application
) : Function2<CharSequence, Throwable?, Unit> {
    override fun invoke(errString: CharSequence, cause: Throwable?) {
        // A KeyPermanentlyInvalidatedException cause skips the toast and calls gotoPinEntry with
        // true. Every other cause, including a null one, first shows the error text as a toast
        // prefixed with "Biometrics: " and then calls the plain gotoPinEntry.
        if(cause is KeyPermanentlyInvalidatedException){
            fragment.gotoPinEntry(requestCode, true)
        }
        else {
            AppContext2.showToast(
                "Biometrics: $errString",
                application,
                1
            )
            fragment.gotoPinEntry(requestCode)
        }
    }
}
