/*
 * Finishes a pending close: when the flag is set it resets the activity view model, clears the
 * flag so this runs once per close, then navigates home.
 */
package sg.zentanix.sgid.fragment

internal class CloseFragmentHandler(
    private val fragment: SgidRequestAuthorisationFragment
) : () -> Unit {
    override fun invoke() {
        if (this.fragment.closeFragment) {
            getActivityViewModel(this.fragment).reset()
            this.fragment.closeFragment = false
            navigateHome(this.fragment)
        }
    }
}
