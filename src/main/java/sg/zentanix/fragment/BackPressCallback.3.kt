/*
 * Wraps SignV2Fragment's back-press handling as a no-argument function value.
 */
package sg.zentanix.fragment

internal class SignV2BackPressCallback(
    private val fragment: SignV2Fragment,
) : () -> Unit {
    override fun invoke() {
        fragment.handleBackPress()
    }
}
