/*
 * Fetches the bitmap for the entry's value into the shared state; a null result keeps
 * QrCodeImageContent showing its spinner.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap

class QrCodeImageLoader(
    private val getQrImageBitmap: suspend (String) -> ImageBitmap?,
    private val docQrViewData: DocWalletQrListFragment.DocQrViewData,
    private val imageBitmap: MutableState<ImageBitmap?>
) {
    suspend fun load() {
        imageBitmap.value = getQrImageBitmap(docQrViewData.value)
    }
}
