/*
 * Runs the list fragment's back-press handling whenever this callback is invoked.
 */
package sg.zentanix.fragment

internal class DocWalletListBackPressHandler(
    private val fragment: DocWalletListFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.onBackPress()
    }
}
