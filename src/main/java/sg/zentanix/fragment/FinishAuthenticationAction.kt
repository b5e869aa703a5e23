/*
 * Finishes the fragment's authentication, always with the app-link flag set to false.
 */
package sg.zentanix.fragment

internal class FinishAuthenticationAction(private val fragment: AuthenticationVerifyFragment) : () -> Unit {
    override fun invoke() = fragment.finishAuthentication(false)
}
