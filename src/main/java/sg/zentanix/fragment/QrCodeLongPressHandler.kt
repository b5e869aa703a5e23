/*
 * Long-press handler that sends the QR value to onLongClickQrCode through the debouncer and does
 * nothing for expired codes; unlike the tap handler, it does not check the QR type.
 */
package sg.zentanix.fragment

import sg.zentanix.core.ui.components.DebouncedClickCallback

class QrCodeLongPressHandler(
    private val isExpired: Boolean,
    private val debouncer: DebouncedClickCallback,
    private val onLongClickQrCode: (String) -> Unit,
    private val docQrViewData: DocWalletQrListFragment.DocQrViewData
) : () -> Unit {
    override fun invoke() {
        if (!isExpired) {
            debouncer.onClick {
                onLongClickQrCode(docQrViewData.value)
            }
        }
    }
}
