/*
 * Finishes the fragment's authentication using the app-link flag fixed at construction.
 */
package sg.zentanix.fragment

internal class FinishAuthenticationAppLink(
    private val fragment: AuthenticationVerifyFragment,
    private val appLink: Boolean,
) : () -> Unit {
    override fun invoke() = fragment.finishAuthentication(appLink)
}
