package app

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Shows the QR dialog for the given texts. If the text equals the expected string,
 * the host handles it instead. Any missing text falls back to a string resource.
 *
 * @see QrScanHost.showDialog
 */
internal class NotifyLambda(private val host: QrScanHost) : Lambda<Unit>(3), Function3<String?, String?, String?, Unit> {
    override fun invoke(p1: String?, p2: String?, p3: String?) {
        val text = p1 ?: host.getString(2131951898)
        // Compared after the fallback, so a null first text can still match and skip the dialog.
        if (text == host.getString(2131952581)) {
            QrScanHost.handleMatchingResult(host)
        } else {
            // Each missing text falls back to its own resource independently.
            QrScanHost.showDialog(
                host,
                "NOT_SPM_QR_DIALOG",
                p2 ?: host.getString(2131951897),
                text,
                p3 ?: host.getString(2131951684)
            )
        }
    }
}
