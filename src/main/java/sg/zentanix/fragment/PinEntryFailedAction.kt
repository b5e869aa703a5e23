/*
 * Reports a failed PIN entry to the view model with its request code; for consent requests (1203)
 * the pending consent choice is reset to null.
 */
package sg.zentanix.fragment

import o.LocalAuthManager

class PinEntryFailedAction(
    private val fragment: RemoteAuthFragment,
    private val requestCode: Int
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.setAuthDetail(
            LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL to requestCode
        )
        if (requestCode == 1203) {
            fragment.giveConsent = null
        }
    }
}
