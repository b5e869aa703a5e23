/*
 * Forwards a back-press callback to the fragment's own back handling.
 */
package sg.zentanix.fragment

internal class TSAuthenticationBackPressedAction(
    private val fragment: TSAuthenticationFragment
) : () -> Unit {
    override fun invoke() {
        fragment.backPressed()
    }
}
