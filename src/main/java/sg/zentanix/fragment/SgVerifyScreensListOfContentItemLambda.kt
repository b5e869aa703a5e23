/*
 * Handles a content item callback: true sets the view model's consent state to true; false opens
 * PIN or fingerprint entry when the account is enrolled, and otherwise sets consent state to
 * false.
 */
package sg.zentanix.fragment

class SgVerifyScreensListOfContentItemLambda(private val fragment: SgVerifyFragment) : Function1<Boolean, Unit> {
    override fun invoke(showLoader: Boolean) {
        if (showLoader) {
            fragment.viewModel.consentState.value = true
        } else {
            if (fragment.localAuthManager.isEnrolled(fragment.viewModel.accountId)) {
                // Request code for the PIN / fingerprint verification result
                fragment.gotoPinFingerprintEntry(1103)
            } else {
                fragment.viewModel.consentState.value = false
            }
        }
    }
}
