package sg.zentanix.viewModel

import kotlinx.coroutines.Job

/**
 * The signing onboarding's running server steps, each kept under its tag while it runs: a step can
 * be cancelled by its tag (o.cancelByTag), or all of them when the onboarding stops.
 */
class NDIFlowController {
    /** The running steps by tag. */
    val pendingRequests: MutableMap<String, Job> = linkedMapOf()

    /** Keeps [job] under [tag] until it ends (a new step under the same tag replaces the old one). */
    fun track(tag: String, job: Job) {
        pendingRequests.remove(tag)?.cancel()
        pendingRequests[tag] = job
        job.invokeOnCompletion { if (pendingRequests[tag] === job) pendingRequests.remove(tag) }
    }

    /** Cancels every running step of the onboarding. */
    fun stopOnboarding() {
        val jobs = pendingRequests.values.toList()
        pendingRequests.clear()
        jobs.forEach { it.cancel() }
    }
}
