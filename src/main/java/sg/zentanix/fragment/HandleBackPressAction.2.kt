package sg.zentanix.fragment

internal class HandleBackPressAction(
    private val fragment: EServiceEditFavouritesFragment,
) : () -> Unit {
    override fun invoke() {
        // Delegates to the fragment. This keeps a strong reference to it.
        fragment.handleBackPress()
    }
}
