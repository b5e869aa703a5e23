package sg.zentanix.fragment

/** Forwards the toolbar back action to the fragment. */
internal class EServiceEditFavouritesBackPressCallback(
    private val fragment: EServiceEditFavouritesFragment,
) : () -> Unit {
    /**
     * No logic here; handleBackPress decides what back does.
     */
    override fun invoke() {
        fragment.handleBackPress()
    }
}
