/*
 * Decodes barcodes from camera frames off the calling thread and publishes the outcome through
 * state. analyze hands each frame that has a backing image to a coroutine on Dispatchers.IO in the
 * listener's scope. There, decode copies the Y plane into a reused byte array, binarizes it and
 * runs a lazily created ZXing reader, and updateState writes the result. The frame is closed
 * whether decoding returns or throws. An ML Kit scanner client is also built at construction and
 * attached to the listener.
 */
package o

import android.graphics.ImageFormat
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.util.concurrent.Executor
import kotlin.math.min
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Analyzes camera frames using the [MultiFormatReader] implementation of ZXing.
 */
class BarcodeAnalyzer private constructor(
    executor: Executor,
    private val listener: ScannerHost,
    private val exceptionListener: Callback?,
) : FrameAnalysis.Analyzer {

    /**
     * With no callback, an exception in the decode coroutine triggers no release call.
     */
    constructor(executor: Executor, listener: ScannerHost) : this(executor, listener, null)

    /** Scan state: whether a barcode was found, and the decoded contents. */
    val state: MutableStateFlow<ValuePair<Boolean?, List<String>?>> =
        MutableStateFlow(ValuePair(null, null))

    private val scanner: BarcodeScanner

    init {
        val options =
            BarcodeScannerOptions.Builder().setExecutor(executor).setBarcodeFormats(256).build()
        scanner = BarcodeScanning.getClient(options)
        listener.attach(scanner as HostObserver)
    }

    override fun analyze(image: CameraFrame) {
        val mediaImage = image.image
        if (mediaImage == null) {
            // No backing image: release the frame and return.
            image.close()
            return
        }
        if (exceptionListener != null) {
            // Frame details are read but not used.
            mediaImage.width
            mediaImage.height
            image.imageInfo.rotationDegrees
        }
        // Reached when the decode coroutine throws; it only calls release when a callback was
        // given, and the finally block has already closed the frame by then.
        val handler = CoroutineExceptionHandler { _, _ ->
            exceptionListener?.release()
        }
        (HostScopes.scopeOf(listener) as CoroutineScope).launch(Dispatchers.IO + handler) {
            try {
                updateState(decode(image))
            } finally {
                image.close()
            }
        }
    }

    /**
     * Decodes only the Y plane (luminance) of a YUV_420_888 frame.
     */
    private fun decode(
        proxy: CameraFrame,
    ): List<String>? {
        // Any other format sets state to not found and returns null, so updateState writes that
        // same false value again.
        if (ImageFormat.YUV_420_888 != proxy.format) {
            "expect YUV_420_888, now = ${proxy.format}".let {
                DebugLog.logger.log(
                    "Debug -- %s (warning) -- %s",
                    "ZXING BarcodeAnalyzer",
                    it
                )
            }
            state.value = ValuePair(false, null)
            return null
        }
        val height = proxy.height
        val width = proxy.width
        val input = readLuminance(proxy)
        // The crop covers the whole frame from offset 0,0 with no horizontal flip, so only the
        // first width*height bytes of the copied plane are read.
        val source =
            PlanarYUVLuminanceSource(
                input,
                width,
                height,
                0,
                0,
                width,
                height,
                false,
            )
        val bitmap = BinaryBitmap(HybridBinarizer(source))
        // One reader is created on first use and reused for every later frame.
        val reader = readerValue.value
        val contents = tryDecode(reader, bitmap)?.let { listOf(it.text) }
        // A miss yields an empty list rather than null.
        return contents ?: EmptyItems.LIST as List<String>
    }

    /** Publishes the decoded contents; returns whether anything was found. */
    private fun updateState(contents: List<String>?): Boolean {
        if (contents == null) {
            state.value = ValuePair(false, null)
            return false
        }
        // An empty list means nothing was found in this frame, so state is left untouched and an
        // earlier true result stays published.
        if (contents.isEmpty()) {
            return false
        }
        state.value = ValuePair(true, contents)
        return true
    }

    companion object {
        private fun tryDecode(
            reader: MultiFormatReader,
            bitmap: BinaryBitmap,
        ) = try {
            val result = reader.decodeWithState(bitmap)
            arrayOf<Any?>("ZXING BarcodeAnalyzer", "resolved!!! = $result")
            result
        } catch (e: NotFoundException) {
            null
        }
    }

    // cache.
    private var lumaBuffer: ByteArray = byteArrayOf()

    private val readerValue: LazyValue<MultiFormatReader> =
        LockedLazyValue(ValueFactory { MultiFormatReader() })

    /** Copies the Y plane row by row into [lumaBuffer], skipping the row padding. */
    private fun readLuminance(proxy: CameraFrame): ByteArray {
        val plane = proxy.planes[0]
        val buffer = plane.buffer
        buffer.rewind()
        val size = buffer.remaining()
        // The array is reallocated only when the plane size changes, so frames of the same size
        // share it.
        if (lumaBuffer.size != size) {
            "swap buffer since size ${lumaBuffer.size} != $size"
            lumaBuffer = ByteArray(size)
        }

        val height = proxy.height
        var offset = 0
        for (row in 0 until height) {
            buffer.get(lumaBuffer, offset, proxy.width)
            offset += proxy.width
            // This skips the row padding. For example, with width 640 and rowStride 704, each read
            // ends 640 bytes in, and the position then moves 64 bytes further, to the next row's
            // start. The min clamp covers a last row that has no padding.
            buffer.position(min(size, buffer.position() - proxy.width + plane.rowStride))
        }
        return lumaBuffer
    }

    /**
     * release is called only from analyze's coroutine exception handler, after decoding throws.
     */
    interface Callback {
        fun release()
    }
}
