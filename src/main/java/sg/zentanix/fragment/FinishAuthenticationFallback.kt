/*
 * Finishes the fragment's authentication with the app-link flag always false.
 */
package sg.zentanix.fragment

internal class FinishAuthenticationFallback(private val fragment: AuthenticationVerifyFragment) : () -> Unit {
    override fun invoke() = fragment.finishAuthentication(false)
}
