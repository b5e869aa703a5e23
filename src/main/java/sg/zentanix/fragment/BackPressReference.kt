/*
 * A no-argument function that runs handleBackPress on the receiver fragment.
 */
package sg.zentanix.fragment

internal class BackPressReference(
    private val receiver: EServiceSearchFavouritesFragment,
) : () -> Unit {
    override fun invoke() {
        receiver.handleBackPress()
    }
}
