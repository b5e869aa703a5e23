/*
 * Forwards a refresh request to the fragment; the code may be null.
 */
package sg.zentanix.fragment

internal class QrCodeRefreshHandler(
    private val fragment: DocWalletQrListFragment,
) : (String?) -> Unit {
    override fun invoke(code: String?) {
        fragment.onRefreshQrCode(code)
    }
}
