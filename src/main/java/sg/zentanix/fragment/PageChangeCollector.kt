/*
 * Receives page indices from the pager flow and gives the fragment the QR list for the matching
 * tab.
 */
package sg.zentanix.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class PageChangeCollector(
    private val fragment: DocWalletQrListFragment,
    private val onlineQrCodeList: List<DocWalletQrListFragment.DocQrViewData>,
    private val offlineQrCodeList: List<DocWalletQrListFragment.DocQrViewData>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // A page index that matches neither tab index is ignored.
        when {
            value == TabItem.ONLINE_QR.index ->
                fragment.onPageChanged(value, onlineQrCodeList)

            value == TabItem.OFFLINE_QR.index ->
                fragment.onPageChanged(value, offlineQrCodeList)
        }
    }
}
