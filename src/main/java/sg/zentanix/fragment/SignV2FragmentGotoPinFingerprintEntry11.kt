/*
 * Handles a successful biometric prompt result by routing to PIN entry or to consent. The shared
 * bioPromptButtonPressed flag on the fragment lets only the first prompt outcome act; later calls
 * do nothing.
 */
package sg.zentanix.fragment

import android.app.Application
import shared.BiometricAuth.BiometricAuthResult
import o.LocalAuthManager

internal class SignV2FragmentGotoPinFingerprintEntry11(
    private val fragment: SignV2Fragment,
    private val application: Application,
) : (BiometricAuthResult?) -> Unit {
    override fun invoke(biometricResult: BiometricAuthResult?) {
        if(!fragment.bioPromptButtonPressed)
        {
            fragment.bioPromptButtonPressed = true
            // Because the let block always yields Unit, the elvis fallback runs only when the
            // result or its macInstance() is null.
            biometricResult?.macInstance()?.let { cypher ->
                if (LocalAuthManager.aAz_(
                        application,
                        cypher
                    )
                ) {
                    // A true result from LocalAuthManager.aAz_ for this cipher sends the user to
                    // PIN entry with the true argument, not to consent.
                    fragment.gotoPinEntry(true)
                } else {
                    // Recording AUTHENTICATED before proceedWithConsent lets the view model see
                    // the auth state when consent starts.
                    fragment.viewModel.updateAuthDetail(LocalAuthManager.AuthDetail.AUTHENTICATED)
                    fragment.giveConsent = true
                    fragment.viewModel.proceedWithConsent()
                }
            } ?: { fragment.gotoPinEntry() }()
        }
    }

}
