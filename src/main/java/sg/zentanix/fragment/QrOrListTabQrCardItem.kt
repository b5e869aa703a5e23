/*
 * Holds one QR entry with its callbacks and hands them straight to QrCodeCard when the lazy list
 * composes this item.
 */
package sg.zentanix.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import sg.zentanix.core.ui.components.DebouncedClickCallback

/**
 * Same fields as DetailScreenQrCardItem, except that isQrCodeExpired takes a non-null Long and
 * onRefreshQrCode a non-null String.
 */
class QrOrListTabQrCardItem(
    private val docQrViewData: DocWalletQrListFragment.DocQrViewData,
    private val debouncer: DebouncedClickCallback,
    private val isRefreshable: Boolean,
    private val getQrImageBitmap: suspend (String) -> ImageBitmap?,
    private val isQrCodeExpired: (Long) -> Boolean,
    private val onClickQrCode: (String) -> Unit,
    private val onLongClickQrCode: (String) -> Unit,
    private val onRefreshQrCode: (String) -> Unit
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
