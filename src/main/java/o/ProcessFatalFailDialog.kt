/*
 * Shows a one-button error dialog reporting a fatal process failure on the host's child fragment
 * manager each time it is invoked.
 */
package o

import sg.zentanix.sp.R
// Shows a process fatal fail dialog
internal class ProcessFatalFailDialog(private val host: ViewControllerBase) : Function0<Unit> {
    override fun invoke() {
        // This uses the same argument layout as the revoked-certificate dialog, but the message
        // string takes no format arguments.
        DialogHelper.instance.show(host.childFragmentManager, "PROCESS_FATAL_FAIL_DIALOG_TAG",
                                   host.getString(R.string.error),
                                   null,
                                   host.getString(R.string.processFatalFail),
                                   host.getString(R.string.ok),
                                   false, false, true, false
        )
    }
}
