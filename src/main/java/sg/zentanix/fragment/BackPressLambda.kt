/*
 * A no-argument function that forwards each call to the fragment's handleBackPress.
 */
package sg.zentanix.fragment

internal class BackPressLambda(private val fragment: EServiceSearchFavouritesFragment) : () -> Unit {
    override fun invoke() {
        fragment.handleBackPress()
    }
}
