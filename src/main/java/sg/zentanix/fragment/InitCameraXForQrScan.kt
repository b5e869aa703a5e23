/*
 * Prepares CameraX QR scanning for the fragment once the camera controller has finished
 * initializing, suspending instead of blocking while it waits. If a camera matches the selector,
 * the controller is unbound and reconfigured with the fragment's analyzer. The torch menu item and
 * top bars are then updated, and the scan observer is started last. A missing camera reports
 * cameraFailure = true. Any initialization or setup exception reports cameraFailure = false, while
 * cancellation is rethrown.
 */
package sg.zentanix.fragment

import timber.log.Timber
import android.util.Size
import androidx.camera.core.CameraUnavailableException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import common.CameraController
import common.CustomCameraSelector
import common.ImageAnalysisOptions
import androidx.lifecycle.LifecycleOwner
import common.MainExecutor

internal suspend fun initCameraXForQrScan(
    cameraController: CameraController,
    customCameraSelector: CustomCameraSelector,
    lifecycleOwner: LifecycleOwner,
    fragment: QrScanCameraXFragment
) {
    try {
        // Wait until the camera has finished initializing
        val initializationFuture = cameraController.initializationFuture
        // When the future is already complete, get() returns at once. The ExecutionException is
        // unwrapped so the catches below see the real cause, such as CameraUnavailableException.
        if (initializationFuture.isDone) {
            try {
                initializationFuture.get()
            } catch (e: ExecutionException) {
                throw e.cause ?: e
            }
        } else {
            // The listener runs on the main executor and resumes the coroutine with the future's
            // outcome. Cancellation of the future cancels the continuation rather than resuming it
            // with an error.
            suspendCancellableCoroutine<Any?> { continuation ->
                initializationFuture.addListener(
                    {
                        try {
                            continuation.resume(initializationFuture.get())
                        } catch (e: Throwable) {
                            val cause = e.cause ?: e
                            if (e is CancellationException) {
                                continuation.cancel(cause)
                            } else {
                                continuation.resumeWithException(cause)
                            }
                        }
                    },
                    MainExecutor.INSTANCE
                )
                // If the waiting coroutine is cancelled, the future is cancelled too, without
                // interrupting work already running.
                continuation.invokeOnCancellation { initializationFuture.cancel(false) }
            }
        }

        if (cameraController.hasCamera(customCameraSelector)) {
            val lifecycle = lifecycleOwner.lifecycle
            // The previous binding is cleared before the analyzer and analysis options are
            // applied.
            cameraController.unbind()
            cameraController.setEnabledUseCases(0)

            // The created analyzer is stored on the fragment; if creation returns null, the error
            // branch below runs.
            val service = fragment.cameraExecutor
            // Image Analyzers - MLKIt & Zxing
            fragment.analyzerMlKitZxing = fragment.createImageAnalyzer(
                cameraProvider = cameraController,
                cameraExecutor = service,
                lifecycle = lifecycle,
                analyzeLinkedUseCase = false
            )
            cameraController.setImageAnalysisBackpressureStrategy(2)
            cameraController.setImageAnalysisOptions(
                ImageAnalysisOptions.Builder(Size(1200, 1600))
            )
            fragment.analyzerMlKitZxing?.let { analyzer ->
                cameraController.setAnalyzer(
                    fragment.scopedExecutor,
                    analyzer
                )

                // The torch item is shown only when camera info exists and reports a flash unit,
                // and is hidden otherwise.
                fragment.torchLightMenuItem?.let { menuItem ->
                    menuItem.isVisible = cameraController.cameraInfo()?.hasFlashUnit() ?: false
                }

                // The observer is started only after the analyzer has been attached, so collection
                // begins with the analyzer in place.
                fragment.updateTopBars(openScannerFragment = true)

                // initialize Flow observer for scanned/detected data/content of barcode
                fragment.initQrScanObserver()
            } ?: run {
                Timber.d(
                    "Debug -- %s (info) -- %s",
                    "IMAGE ANALYZER OCCURRED",
                    "Unable to setup image analyzer"
                )
                fragment.showCameraAccessError(cameraFailure = false)
            }
        } else {
            fragment.showCameraAccessError(cameraFailure = true)
        }

    } catch (ex: CameraUnavailableException) {
        Timber.d("Debug -- %s (info) -- %s", "CAMERA ERROR OCCURRED", ex.message.toString())
        fragment.showCameraAccessError(cameraFailure = false)
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        Timber.d("Debug -- %s (info) -- %s", "CAMERA ERROR OCCURRED", ex.message.toString())
        fragment.showCameraAccessError(cameraFailure = false)
    }
}
