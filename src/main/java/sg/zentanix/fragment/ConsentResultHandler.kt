package sg.zentanix.fragment

/**
 * Handler for consent result callback.
 *
 * On a negative result the decline is set; otherwise it navigates
 * to PIN/fingerprint entry if local authentication is needed.
 *
 * @param fragment The RemoteAuthFragment to handle consent for
 */
internal class ConsentResultHandler(
    private val fragment: RemoteAuthFragment
) : (Boolean) -> Unit {

    /**
     * False records the decline. True first routes to PIN or fingerprint entry when the auth
     * context needs local auth, and records true only otherwise.
     */
    override fun invoke(next: Boolean) {
        if (!next) {
            fragment.viewModel.consentState().setValue(false)
        } else {
            if (fragment.localAuthManager.needsLocalAuth(fragment.viewModel.authContext())) {
                // Code 1204 differs from the 1203 used by PinOrRejectHandler.
                fragment.gotoPinFingerprintEntry(1204)
            } else {
                fragment.viewModel.consentState().setValue(true)
            }
        }
    }
}
