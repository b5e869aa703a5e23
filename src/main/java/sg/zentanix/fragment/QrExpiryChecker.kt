/*
 * Asks the view model whether a QR expiry time has passed; the time may be null.
 */
package sg.zentanix.fragment

import sg.zentanix.viewModel.DocWalletViewModel

internal class QrExpiryChecker(
    private val viewModel: DocWalletViewModel,
) : (Long?) -> Boolean {
    override fun invoke(expiryTime: Long?): Boolean = viewModel.isQrCodeExpired(expiryTime)
}
