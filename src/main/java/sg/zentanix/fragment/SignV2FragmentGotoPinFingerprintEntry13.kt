/*
 * On a cancelled prompt, it clears the consent choice to null and records
 * AUTHENTICATION_CANCELLED, whatever bioPromptButtonPressed holds.
 */
package sg.zentanix.fragment

import o.LocalAuthManager

internal class SignV2FragmentGotoPinFingerprintEntry13(
    private val fragment: SignV2Fragment,
) : () -> Unit {
    override fun invoke() {
        fragment.giveConsent = null
        fragment.viewModel.updateAuthDetail(LocalAuthManager.AuthDetail.AUTHENTICATION_CANCELLED)
    }
}
