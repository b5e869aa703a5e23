/*
 * Wraps RemoteAuthFragment.handleBackPress as a no-argument function value that forwards every
 * call unchanged.
 */
package sg.zentanix.fragment

class BackPressAction(
    private val fragment: RemoteAuthFragment
) : () -> Unit {
    override fun invoke() {
        fragment.handleBackPress()
    }
}
