package o

import sg.zentanix.viewModel.NDIFlowController

/** Cancels the step that [controller] keeps under [tag], if one runs. */
fun cancelByTag(controller: NDIFlowController, tag: String) {
    controller.pendingRequests.remove(tag)?.cancel()
}
