package sg.zentanix.viewModel

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.AndroidViewModel
import o.QrCodeDetectionHandlerFeature as AnalyticsKt
import o.CurrentTimeProvider
import androidx.camera.view.LifecycleCameraController as getCardBackgroundColor
import o.ReflectionCache
import javax.inject.Inject
import app.NdiApplication
import androidx.navigation.NavController
import app.HostActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import sg.zentanix.sp.R

class QrScanCameraXFragmentViewModel @Inject constructor(
    internal val savedStateHandle: NdiApplication,
    val mIdsForAdapter: Array<AnalyticsKt>
) : AndroidViewModel(savedStateHandle as Application) {
    /**
     * Created on the first read of helper.value, reusing savedStateHandle as the Context.
     */
    val helper: Lazy<getCardBackgroundColor> = lazy { getCardBackgroundColor(savedStateHandle as Context) }

    // qrscan: the scan screen's camera controller is the one the helper makes; it outlives the
    // screen's view and is bound to the screen itself.
    val cameraController: getCardBackgroundColor get() = helper.value

    init {
        // The provider class is resolved at runtime from an encoded name; this lazy instance is never stored.
        lazy {
            val providerClass = ReflectionCache.load(
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 86,
                21 - View.resolveSize(0, 0)
            ) as Class<*>
            // Reads a static field, so the receiver is null; a missing field or a different type
            // throws.
            val provider = providerClass.getField("INotificationSideChannel").get(null) as CurrentTimeProvider.notify
            provider.`INotificationSideChannel$Default$6cc205e4`(getApplication<Application>())
        }
    }

    /**
     * qrscan: handles the scanner's detections until one is decided. Each detection (detected,
     * texts) that holds texts is told to [onBarcodeDetected], then goes to the QR handlers in turn;
     * the first that knows the code decides (-1: not its code). None: the "not a valid QR" dialog;
     * -2: the invalid-QR dialog with the handler's message; else the handler acts on the code (it
     * navigates on [navController]) and tells its errors through the same dialog. The initial
     * (null, null) state and empty detections are passed over.
     */
    suspend fun processQrScanResult(
        barcodeFlow: Flow<Pair<Boolean?, List<String>?>>,
        showQrScanErrorDialog: (String, String, String, String) -> Unit,
        navController: WeakReference<NavController>,
        hostActivity: WeakReference<HostActivity?>,
        onBarcodeDetected: () -> Unit = {},
    ) {
        val app = getApplication<Application>()
        val title = app.getString(R.string.ndi_show_qr_dialog_snow_error_title)
        val message = app.getString(R.string.ndi_show_qr_error_dialog_message)
        val button = app.getString(R.string.ndi_show_qr_error_dialog_positive_button)
        barcodeFlow.first { (detected, texts) ->
            if (detected != true || texts.isNullOrEmpty()) return@first false
            // A detected code is told to the screen first (it vibrates), then the handlers decide.
            onBarcodeDetected()
            var handler: AnalyticsKt? = null
            var state: Pair<Int, String?> = Pair(-1, null)
            for (candidate in mIdsForAdapter) {
                state = candidate.validateQrUrls(texts)
                if (state.first != -1) {
                    handler = candidate
                    break
                }
            }
            when {
                handler == null -> showQrScanErrorDialog(button, message, title, "NOT_SPM_QR_DIALOG")
                state.first == -2 -> showQrScanErrorDialog(button, state.second ?: message, title, "INVALID_SPM_QR_DIALOG")
                else -> handler.handleQrCode(navController, hostActivity, state) { errorTitle, errorMessage, errorButton ->
                    showQrScanErrorDialog(errorButton ?: button, errorMessage ?: message, errorTitle ?: title, "NOT_SPM_QR_DIALOG")
                }
            }
            true
        }
    }

    /**
     * qrscan: the user leaves the scan for the keep-account-safe explainer: the camera stops
     * analysing frames, so no code is acted on meanwhile (the screen sets the analyzer again when
     * it starts the camera).
     */
    fun onKeepAccountSafeClicked() {
        if (helper.isInitialized()) cameraController.clearImageAnalysisAnalyzer()
    }
}
