package common

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter

/** The codes an identity card shows for scanning. */
object CardDetailUtils {
    /**
     * [content] drawn as a code of [format] (a QR code, a CODE_39 barcode ...), [height] pixels high
     * and [width] wide (null: a QR code is square, a barcode spans the screen's width), black on
     * white with no quiet zone of its own.
     */
    @JvmStatic
    fun generateBarcode(content: String, activity: Activity, height: Int, width: Int?, format: BarcodeFormat): Bitmap {
        val codeWidth = width ?: if (format == BarcodeFormat.QR_CODE) height else activity.resources.displayMetrics.widthPixels
        val matrix = MultiFormatWriter().encode(content, format, codeWidth, height, mapOf(EncodeHintType.MARGIN to 0))
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
