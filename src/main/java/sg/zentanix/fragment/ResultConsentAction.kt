/*
 * Applies a boolean result to SignV2Fragment: true marks it authenticated, records consent and
 * notifies the view model; false clears consent and records the failure.
 */
package sg.zentanix.fragment

import o.LocalAuthManager

internal class ResultConsentAction(private val result: Boolean, private val fragment: SignV2Fragment) {
    suspend operator fun invoke() {
        if (result) {
            fragment.viewModel.setAuthDetail(LocalAuthManager.AuthDetail.AUTHENTICATED)
            fragment.giveConsent = true
            fragment.viewModel.onConsentGiven()
        } else {
            fragment.giveConsent = null
            fragment.viewModel.setAuthDetail(LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL)
        }
    }
}
