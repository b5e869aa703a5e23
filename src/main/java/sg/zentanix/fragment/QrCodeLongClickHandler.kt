/*
 * Passes a long-pressed QR code string straight to the fragment's handler.
 */
package sg.zentanix.fragment

internal class QrCodeLongClickHandler(
    private val fragment: DocWalletQrListFragment,
) : (String) -> Unit {
    override fun invoke(code: String) {
        fragment.onLongClickQrCode(code)
    }
}
