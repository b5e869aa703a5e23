/*
 * Shows a one-button dialog saying a certificate was revoked, with the given detail inserted into
 * the message text, on the host's child fragment manager each time it is invoked.
 */
package o

import sg.zentanix.sp.R
// Shows certificate revoked dialog
internal class CertRevokedDialog(private val host: ViewControllerBase, private val detail: String) : Function0<Unit> {
    override fun invoke() {
        // The detail fills the certRevokedMessage format string; the argument after the title is
        // null.
        DialogHelper.instance.show(host.childFragmentManager, "NCA_CERT_REVOKED_TAG",
                                   host.getString(R.string.certRevokedTitle),
                                   null,
                                   host.getString(R.string.certRevokedMessage, detail),
                                   host.getString(R.string.ok),
                                   false, false, true, false
        )
    }
}
