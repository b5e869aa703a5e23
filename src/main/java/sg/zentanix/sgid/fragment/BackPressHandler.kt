/*
 * Hands its stored receiver to the shared back-press handler; the receiver must be the request
 * fragment or the cast fails.
 */
package sg.zentanix.sgid.fragment

internal class BackPressHandler(private val receiver: Any?) : () -> Unit {
    override fun invoke() {
        SgidRequestAuthorisationFragment.handleBackPress(receiver as SgidRequestAuthorisationFragment)
    }
}
