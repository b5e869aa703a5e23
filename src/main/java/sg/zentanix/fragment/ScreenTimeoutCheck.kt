/*
 * Finishes authentication only if the given reference equals the current refData.
 */
package sg.zentanix.fragment

internal fun AuthenticationVerifyFragment.finishIfScreenTimeoutMatches(expectedRefData: String) {
    if (expectedRefData == authModeData.refData) {
        finishAuthentication(isAppLink())
    }
}
