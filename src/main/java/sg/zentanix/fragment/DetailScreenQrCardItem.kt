/*
 * Holds one QR entry together with its callbacks and flags, and passes them all unchanged to
 * QrCodeCard when the lazy list composes this item, so the card's behaviour on tap, long-press,
 * refresh and expiry comes from those callbacks.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import sg.zentanix.core.ui.components.DebouncedClickCallback

/**
 * The expiry check here takes a nullable Long and the refresh callback a nullable String, where
 * QrOrListTabQrCardItem takes non-null ones.
 */
class DetailScreenQrCardItem(
    private val docQrViewData: DocWalletQrListFragment.DocQrViewData,
    private val debouncer: DebouncedClickCallback,
    private val isRefreshable: Boolean,
    private val getQrImageBitmap: suspend (String) -> ImageBitmap?,
    private val isQrCodeExpired: (Long?) -> Boolean,
    private val onClickQrCode: (String) -> Unit,
    private val onLongClickQrCode: (String) -> Unit,
    private val onRefreshQrCode: (String?) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        QrCodeCard(
            docQrViewData = docQrViewData,
            debouncer = debouncer,
            isRefreshable = isRefreshable,
            getQrImageBitmap = getQrImageBitmap,
            isQrCodeExpired = isQrCodeExpired,
            onClickQrCode = onClickQrCode,
            onLongClickQrCode = onLongClickQrCode,
            onRefreshQrCode = onRefreshQrCode
        )
    }
}
