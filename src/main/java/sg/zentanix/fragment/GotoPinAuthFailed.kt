/*
 * Failed-attempt callback that only records AUTHENTICATION_FAIL for its request code on the
 * fragment and navigates nowhere.
 */
package sg.zentanix.fragment

import o.LocalAuthManager

class GotoPinAuthFailed(
    private val fragment: SgVerifyFragment,
    private val requestCode: Int
) : Function0<Unit> {
    override fun invoke() {
        fragment.updateAuthState(LocalAuthManager.AuthDetail.AUTHENTICATION_FAIL, requestCode)
    }
}
