/*
 * Cancellation callback for local authentication that records AUTHENTICATION_CANCELLED for its
 * request code on the fragment. Only for request code 1102 does it go further, showing the
 * app-link dialog when the activity is an app-link one and otherwise returning to scanning.
 */
package sg.zentanix.fragment

import common.AppLinkChecker
import common.DialogFactory
import o.LocalAuthManager

class GotoPinAuthCancelled(
    private val fragment: SgVerifyFragment,
    private val requestCode: Int
) : Function0<Unit> {
    override fun invoke() {
        fragment.updateAuthState(LocalAuthManager.AuthDetail.AUTHENTICATION_CANCELLED, requestCode)
        if (requestCode == 1102) {
            if (AppLinkChecker.isAppLinkActivity(fragment.requireActivity())) {
                DialogFactory.showAppLinkDialog(fragment.requireActivity())
            } else {
                fragment.goBackToScan()
            }
        }
    }
}
