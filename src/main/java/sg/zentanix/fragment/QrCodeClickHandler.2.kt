/*
 * Tap handler for a QR card that sends the QR value to onClickQrCode through the debouncer, only
 * when the QR type is supported and the code is not expired.
 */
package sg.zentanix.fragment

import common.DocQrTypeHelper
import sg.zentanix.core.ui.components.DebouncedClickCallback

class QrCodeClickHandler(
    private val docQrViewData: DocWalletQrListFragment.DocQrViewData,
    private val isExpired: Boolean,
    private val debouncer: DebouncedClickCallback,
    private val onClickQrCode: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (DocQrTypeHelper.isQrSupportedType(docQrViewData.type) && !isExpired) {
            debouncer.onClick {
                onClickQrCode(docQrViewData.value)
            }
        }
    }
}
