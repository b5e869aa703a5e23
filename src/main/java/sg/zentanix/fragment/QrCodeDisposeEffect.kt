/*
 * Runs when the QR composable leaves composition or its effect keys change, marking the QR as
 * hidden and resetting screen brightness.
 */
package sg.zentanix.fragment

import androidx.compose.runtime.DisposableEffectResult

class QrCodeDisposeEffect(
    private val fragment: DocWalletQrListFragment,
) : DisposableEffectResult {
    override fun dispose() {
        fragment.setQrCodeShown(false)
        fragment.setScreenBrightness(false)
    }
}
