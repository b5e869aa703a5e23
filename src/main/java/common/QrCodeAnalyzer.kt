package common

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * qrscan: the QR scan screen's image analyzer. Each camera frame goes to ML Kit's barcode scanner
 * (QR codes; its zoom suggestions go to [callback], which zooms the camera); a frame in which ML
 * Kit finds nothing is read again by ZXing's QR reader from its luminance plane. What is found is
 * published as (detected, texts) through [processMlkitImage]; (null, null) is the initial state.
 * The scanner runs on [executor] and is closed when [lifecycle] ends. With [zoomRatio] (the zoom
 * the camera reports as the analyzer starts) the camera is set back to it first.
 */
class QrCodeAnalyzer(
    private val executor: Executor,
    lifecycle: Lifecycle,
    zoomRatio: Float? = null,
    private val callback: ZoomSuggestionOptions.ZoomCallback? = null,
) : ImageAnalysis.Analyzer, DefaultLifecycleObserver {

    private val state = MutableStateFlow<Pair<Boolean?, List<String>?>>(Pair(null, null))

    private val scannerDelegate = lazy {
        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .setExecutor(executor)
            .apply { callback?.let { setZoomSuggestionOptions(ZoomSuggestionOptions.Builder(it).build()) } }
            .build()
        BarcodeScanning.getClient(options)
    }
    private val scanner: BarcodeScanner by scannerDelegate

    init {
        lifecycle.addObserver(this)
        zoomRatio?.let { callback?.setZoom(it) }
    }

    /** The detections from now on, starting from the initial (null, null) state. */
    fun processMlkitImage(): Flow<Pair<Boolean?, List<String>?>> {
        state.value = Pair(null, null)
        return state
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        val mediaImage = image.image
        if (mediaImage == null) {
            image.close()
            return
        }
        scanner.process(InputImage.fromMediaImage(mediaImage, image.imageInfo.rotationDegrees))
            .addOnSuccessListener(executor) { barcodes ->
                try {
                    val texts = barcodes.mapNotNull { it.rawValue }.ifEmpty { listOfNotNull(readWithZxing(image)) }
                    if (texts.isNotEmpty()) state.value = Pair(true, texts)
                } finally {
                    image.close()
                }
            }
            .addOnFailureListener(executor) { image.close() }
    }

    /** The QR text in the frame's luminance (Y) plane as ZXing reads it, or null. */
    private fun readWithZxing(image: ImageProxy): String? {
        val plane = image.planes.firstOrNull() ?: return null
        val buffer = plane.buffer.duplicate().apply { rewind() }
        val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
        val width = minOf(image.width, plane.rowStride)
        val source = PlanarYUVLuminanceSource(bytes, plane.rowStride, bytes.size / plane.rowStride, 0, 0,
            width, minOf(image.height, bytes.size / plane.rowStride), false)
        return try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            null
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (scannerDelegate.isInitialized()) scanner.close()
    }
}
