/*
 * Finishes the fragment's authentication with the app-link flag captured when the callback was
 * built.
 */
package sg.zentanix.fragment

internal class FinishAuthenticationAppLinkRetry(
    private val fragment: AuthenticationVerifyFragment,
    private val appLink: Boolean,
) : () -> Unit {
    override fun invoke() = fragment.finishAuthentication(appLink)
}
