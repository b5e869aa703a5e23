/*
 * Wraps the fragment's back-press handler as a zero-argument callback.
 */
package sg.zentanix.fragment

internal class DocWalletQrListBackPressedAction(
    private val fragment: DocWalletQrListFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.onBackPressed()
    }
}
