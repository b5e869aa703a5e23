/*
 * Suspends while the fragment turns QR content into an image bitmap, which may come back null.
 */
package sg.zentanix.fragment

import androidx.compose.ui.graphics.ImageBitmap

internal class QrImageBitmapFetcher(
    private val fragment: DocWalletQrListFragment,
) : suspend (String) -> ImageBitmap? {
    override suspend fun invoke(qrContent: String): ImageBitmap? = fragment.getQrImageBitmap(qrContent)
}
