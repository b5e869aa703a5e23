/*
 * Starts QR scanning for the fragment. startCameraUseCases builds a new QR code analyzer from the
 * fragment's camera executor and lifecycle. It then reconfigures the view model's camera
 * controller one setting at a time, checking the main thread before each step, and finally hands
 * the controller to the preview view. Two of the camera restarts get a callback that puts the
 * earlier setting back. The fragment's cameraExecutor, scanExecutor and binding must be set before
 * the call, because the non-null assertions throw otherwise.
 */
package o

import java.util.concurrent.ExecutorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sg.zentanix.viewModel.QrScanCameraXFragmentViewModel

// Fragment that scans QR codes through the camera
class QrScanCameraXFragment : BaseFragment(), ScanPrompt.Listener {
    private var lastValue: String? = null
    private var scanExecutor: ScanExecutor? = null
    /**
     * Passed together with the fragment lifecycle to each QrCodeAnalyzer that startCameraUseCases
     * creates.
     */
    private var cameraExecutor: ExecutorService? = null
    private var qrCodeAnalyzer: QrCodeAnalyzer? = null
    @JvmField
    var scanning: Boolean = false
    @JvmField
    internal var binding: QrScanBinding? = null
    private val viewModelRef: LazyRef<*>
    private var initialized: Boolean = false
    private val scanStateRef: LazyRef<*>
    private val cameraSelectorRef: LazyRef<*>

    companion object {
        // Binds the camera controller to the fragment and starts QR code analysis
        @JvmStatic
        fun startCameraUseCases(fragment: QrScanCameraXFragment) {
            val logArgs = arrayOf<Any>("QrScanCameraXFragment", "STARTING CAMERA USE CASES")
            val cameraExecutor = fragment.cameraExecutor!!
            val lifecycle = fragment.lifecycle
            val analyzer = QrCodeAnalyzer(cameraExecutor, lifecycle)
            // A fresh analyzer is built on every call, and the attach check near the end compares
            // the controller against this exact instance.
            fragment.qrCodeAnalyzer = analyzer
            val viewModel = fragment.viewModelRef.value()
            val controller = (viewModel as QrScanCameraXFragmentViewModel).cameraControllerRef.value() as ScanCameraController
            val scanExecutor = fragment.scanExecutor!!
            val selector = fragment.cameraSelectorRef.value() as CameraSelection
            val previewView = fragment.binding!!.previewView

            // Detach the controller from any previous lifecycle
            MainThreadCheck.verify()
            controller.lifecycleOwner = null
            controller.camera = null
            controller.cameraProvider?.unbindAll()

            // Drop the previous analyzer
            MainThreadCheck.verify()
            controller.analysisExecutor = null
            controller.analyzer = null
            controller.imageAnalysis.clearAnalyzer()

            MainThreadCheck.verify()
            controller.lifecycleOwner = fragment
            controller.startCamera(null)

            MainThreadCheck.verify()
            controller.touchEnabled = true

            // Switch to the requested camera, restoring the old one if starting fails
            MainThreadCheck.verify()
            val previousSelector = controller.cameraSelector
            // This is an identity comparison, so only a different selector object causes the
            // unbind and restart.
            if (previousSelector !== selector) {
                controller.cameraSelector = selector
                val provider = controller.cameraProvider
                if (provider != null) {
                    provider.unbindAll()
                    controller.startCamera { controller.cameraSelector = previousSelector }
                }
            }

            // Only frame analysis (use case 2) is enabled
            MainThreadCheck.verify()
            val previousUseCases = controller.enabledUseCases
            // Use cases act as bit flags. The value 2 leaves only analysis on, and because it
            // lacks bit 4, any recording in progress is stopped before the camera restarts.
            if (previousUseCases != 2) {
                controller.enabledUseCases = 2
                MainThreadCheck.verify()
                if ((controller.enabledUseCases and 4) == 0) {
                    MainThreadCheck.verify()
                    if (controller.recording.get()) {
                        controller.activeRecording.stop()
                    }
                }
                controller.startCamera { controller.enabledUseCases = previousUseCases }
            }
            // The preview is attached only after the selector and use cases have been settled.
            previewView.setController(controller)

            // Rebuild the frame analysis with mode 0, keeping the queue depth
            MainThreadCheck.verify()
            // The mode is set through the builder. Changing it therefore means unbinding the old
            // analysis and building a new one, then carrying over its queue depth and any executor
            // and analyzer already set.
            if (controller.imageAnalysis.mode() != 0) {
                val queueDepth = controller.imageAnalysis.queueDepth()
                controller.cameraProvider?.unbind(controller.imageAnalysis)
                val analysis = FrameAnalysis.Builder().setMode(0).setQueueDepth(queueDepth).build()
                controller.imageAnalysis = analysis
                val executor = controller.analysisExecutor
                if (executor != null) {
                    val currentAnalyzer = controller.analyzer
                    if (currentAnalyzer != null) {
                        analysis.setAnalyzer(executor, currentAnalyzer)
                    }
                }
                controller.startCamera(null)
            }

            // Attach the QR code analyzer
            MainThreadCheck.verify()
            // When the same analyzer and executor are already in place, setAnalyzer is not called
            // again.
            if (controller.analyzer !== analyzer || controller.analysisExecutor !== scanExecutor) {
                controller.analysisExecutor = scanExecutor
                controller.analyzer = analyzer
                controller.imageAnalysis.setAnalyzer(scanExecutor, analyzer)
            }

            val scope = LifecycleScopes.of(fragment.lifecycle)
            // Runs after the current main-thread work. It puts the requested selector back and
            // restarts the camera if the controller's selector was changed in the meantime, for
            // example by the restore callback given to startCamera.
            scope.launch(Dispatchers.Main) {
                if (controller.cameraSelector !== selector) {
                    controller.cameraSelector = selector
                    controller.startCamera(null)
                }
            }
        }
    }
}
