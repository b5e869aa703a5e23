/*
 * Click callback that passes the whole stored QR entry to onListItemClicked, with no debouncing or
 * expiry check.
 */
package sg.zentanix.fragment

class QrCodeListItemClick(
    private val onListItemClicked: (DocWalletQrListFragment.DocQrViewData) -> Unit,
    private val docQrViewData: DocWalletQrListFragment.DocQrViewData
) : () -> Unit {
    override fun invoke() {
        onListItemClicked(docQrViewData)
    }
}
