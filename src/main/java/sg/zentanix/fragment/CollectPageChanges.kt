/*
 * Suspends until cancelled, passing each distinct current page of the pager to the fragment
 * together with the online or offline QR list.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

internal suspend fun collectPageChanges(
    pagerState: PagerState,
    fragment: DocWalletQrListFragment,
    onlineQrCodeList: List<DocWalletQrListFragment.DocQrViewData>,
    offlineQrCodeList: List<DocWalletQrListFragment.DocQrViewData>,
) {
    snapshotFlow(CurrentPageReader(pagerState))
        .collect(PageChangeCollector(fragment, onlineQrCodeList, offlineQrCodeList))
}
