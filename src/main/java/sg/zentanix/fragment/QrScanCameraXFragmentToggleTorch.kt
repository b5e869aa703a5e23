/*
 * Switches the camera torch to the opposite of its current state from the menu. The torch item is
 * disabled, enableTorch is called, and the call waits on the returned future before it re-enables
 * the item, sets the icon state and makes an accessibility announcement. A future that is already
 * done is read at once. Otherwise the coroutine suspends until a listener resumes it, and
 * cancelling the coroutine cancels the future.
 */
package sg.zentanix.fragment

import sg.zentanix.sp.R
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine
import o.AccessibilityAnnouncer
import androidx.concurrent.futures.DirectExecutor

internal suspend fun QrScanCameraXFragment.toggleTorch() {
    torchLightMenuItem?.isEnabled = false
    // A torch state of 0 takes this branch and turns the torch on; any other value turns it off.
    if (viewModel.cameraController.torchState.value == 0) {
        val future = viewModel.cameraController.enableTorch(true)
        if (future.isDone) {
            try {
                future.get()
            } catch (ex: ExecutionException) {
                // Rethrows the underlying cause instead of the ExecutionException wrapper.
                throw (ex.cause ?: ex)
            }
        } else {
            suspendCancellableCoroutine<Any?> { cont ->
                future.addListener(TorchAwaitRunnableOn(cont, future), DirectExecutor.INSTANCE)
                cont.invokeOnCancellation(TorchAwaitCancelOn(future))
            }
        }
        torchLightMenuItem?.isEnabled = true
        torchLightMenuItem?.icon?.state = QrScanCameraXFragment.STATE_TORCH_ON
        AccessibilityAnnouncer.announce(torchLightMenuItem?.actionView, getString(R.string.torchOnAnnouncement))
    } else {
        val future = viewModel.cameraController.enableTorch(false)
        if (future.isDone) {
            try {
                future.get()
            } catch (ex: ExecutionException) {
                throw (ex.cause ?: ex)
            }
        } else {
            suspendCancellableCoroutine<Any?> { cont ->
                future.addListener(TorchAwaitRunnableOff(cont, future), DirectExecutor.INSTANCE)
                cont.invokeOnCancellation(TorchAwaitCancelOff(future))
            }
        }
        torchLightMenuItem?.isEnabled = true
        torchLightMenuItem?.icon?.state = QrScanCameraXFragment.STATE_TORCH_OFF
        AccessibilityAnnouncer.announce(torchLightMenuItem?.actionView, getString(R.string.torchOffAnnouncement))
    }

}
