package sg.zentanix.viewModel

import com.jallelor.sdk.JalleLorFlowLauncher

/**
 * Creates the JalleLorFlowLauncher used by the view model.
 */
internal object LauncherFactory : () -> JalleLorFlowLauncher {
    /**
     * Each call builds a new launcher. Callers that need one shared launcher must keep the
     * instance themselves.
     */
    override fun invoke(): JalleLorFlowLauncher = JalleLorFlowLauncher()
}
