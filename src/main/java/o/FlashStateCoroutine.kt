/*
 * Runs as a two-state suspend lambda that waits for the camera provider's initialization future,
 * then sets up the scanner screen in the fragment. State 0 is the first entry and state 1 is the
 * resume after the future completes. If no camera matches the lens selector, it shows a status
 * message and hides the preview and overlay. Otherwise it sets the flash menu item's visibility
 * from the flash-unit check and calls onCameraReady. Any exception inside the try swaps the
 * preview for an error status through showCameraError.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package o

import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.camera.core.CameraUnavailableException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope

class FlashStateCoroutine(
    private val future: CameraProviderHolder,
    private val scanResult: CameraLensSelector,
    result: CoroutineContinuation<*>,
    private val fragment: QrScanCameraXFragment
) : BaseSuspendLambda(2, result), TwoArgFunction {

    /**
     * Holds 0 before the first run and 1 while waiting on initializeFuture; any other value on
     * entry raises IllegalStateException.
     */
    private var label = 0

    /**
     * Each call builds a fresh instance through create, so label starts at 0 and no state carries
     * over from an earlier run.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as CoroutineContinuation<*>) as FlashStateCoroutine)
            .invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(outcome: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = label
        if (state == 0) {
            // A failure passed on first entry is rethrown outside the try, so it escapes instead
            // of being shown as a camera error.
            if (outcome is ResultValue.Failure) {
                throw outcome.exception
            }
        } else if (state != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            if (state == 0) {
                // Wait for the provider's initialization future without blocking.
                val initializeFuture = future.initializeFuture
                if (initializeFuture.isDone) {
                    try {
                        initializeFuture.get()
                    } catch (e: ExecutionException) {
                        // Unwraps the ExecutionException so the catch blocks see the underlying
                        // error, such as CameraUnavailableException.
                        throw e.cause ?: e
                    }
                } else {
                    // Set before the listener is registered, so a resume re-enters through the
                    // state-1 branch.
                    label = 1
                    // Resume mode 1: cancellable.
                    val impl = CancellableContinuationImpl<Any?>(ContinuationIntrinsics.intercepted(this), 1)
                    impl.initCancellability()
                    val continuation: CancellableContinuation<Any?> = impl
                    // The listener runs on whichever thread completes the future and resumes this
                    // coroutine with its result.
                    initializeFuture.addListener(
                        FutureResumeListener(continuation, initializeFuture),
                        SameThreadExecutor.INSTANCE
                    )
                    // Suspends only if the continuation has not already been resumed; otherwise
                    // execution continues straight to the camera check.
                    if (impl.getResult() === suspended) {
                        return suspended
                    }
                }
            } else if (outcome is ResultValue.Failure) {
                // On resume, a failed future arrives here inside the try, so it is caught and
                // shown through showCameraError.
                throw outcome.exception
            }

            if (!future.hasCamera(scanResult)) {
                val binding = QrScanCameraXFragment.getBinding(fragment) ?: throw NullPointerException()
                val label: TextView = binding.statusText
                label.setText(fragment.getString(2131952091))
                val cancel = QrScanCameraXFragment.getBinding(fragment) ?: throw NullPointerException()
                cancel.statusGroup.setVisibility(View.VISIBLE)
                (QrScanCameraXFragment.getBinding(fragment) ?: throw NullPointerException()).previewView.setVisibility(View.GONE)
                (QrScanCameraXFragment.getBinding(fragment) ?: throw NullPointerException()).overlayView.setVisibility(View.GONE)
                return UnitValue.INSTANCE
            }

            val hasFlash = QrScanCameraXFragment.hasFlashUnit(fragment)
            // Diagnostic message, built but not emitted.
            val logArgs = arrayOf<Any?>("QrScanCameraXFragment", "HAS FLASH UNIT = $hasFlash")
            val flashItem: MenuItem? = QrScanCameraXFragment.getFlashMenuItem(fragment)
            // A null menu item is skipped and only the other steps run.
            if (flashItem != null) {
                flashItem.setVisible(QrScanCameraXFragment.hasFlashUnit(fragment))
            }
            QrScanCameraXFragment.onCameraReady(fragment)
        } catch (e: CameraUnavailableException) {
            showCameraError(e)
        } catch (e: Exception) {
            showCameraError(e)
        }
        return UnitValue.INSTANCE
    }

    /**
     * The value argument is ignored; only the captured fields and the new completion are copied.
     */
    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<UnitValue> {
        return FlashStateCoroutine(future, scanResult, completion, fragment) as CoroutineContinuation<UnitValue>
    }

    /**
     * Applies the same layout change as the no-camera branch but with a different message string.
     */
    private fun showCameraError(error: Exception) {
        error.message.toString()
        val binding = QrScanCameraXFragment.getBinding(fragment) ?: throw NullPointerException()
        val statusText: TextView = binding.statusText
        val message = fragment.getString(2131952089)
        statusText.setText(message)
        (QrScanCameraXFragment.getBinding(fragment) ?: throw NullPointerException()).statusGroup.setVisibility(View.VISIBLE)
        (QrScanCameraXFragment.getBinding(fragment) ?: throw NullPointerException()).previewView.setVisibility(View.GONE)
        (QrScanCameraXFragment.getBinding(fragment) ?: throw NullPointerException()).overlayView.setVisibility(View.GONE)
    }
}
