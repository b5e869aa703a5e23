package sg.zentanix.viewModel

import com.jallelor.sdk.JalleLorFlowLauncher

/** Collects JalleLor session states from the launcher and forwards them to the emitter. */
internal class SessionStateCollector(
    private val launcher: JalleLorFlowLauncher,
    private val viewModel: FacialBioOnboardingFragmentViewModel,
) {
    /**
     * Suspends until the launcher's state flow completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
        launcher.sessionsStates.collect(
            SessionStateEmitter(viewModel, launcher),
        )
    }
}
