/*
 * Passes a tapped QR code string unchanged to the fragment's click handler.
 */
package sg.zentanix.fragment

internal class DocWalletQrListQrCodeClickHandler(
    private val fragment: DocWalletQrListFragment,
) : (String) -> Unit {
    override fun invoke(code: String) {
        fragment.onClickQrCode(code)
    }
}
