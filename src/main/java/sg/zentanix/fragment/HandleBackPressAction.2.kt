/*
 * Wraps the fragment's back-press handling as a no-argument callback.
 */
package sg.zentanix.fragment

internal class EServiceEditFavouritesHandleBackPressAction(
    private val fragment: EServiceEditFavouritesFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.handleBackPress()
    }
}
