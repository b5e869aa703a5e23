/*
 * Runs one ML Kit barcode scan on a camera frame, using the ScannerResource's rotation, and passes
 * the raw values to BarcodeAnalyzer.handleBarcodes. If that returns false, the analyzer's
 * resolveBarcodes list is handled instead, and the ScannerResource is closed last.
 */
package o

import android.media.Image
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

internal class BarcodeAnalyzerCancel(
    private var image: Image,
    private val scanner: ScannerResource,
    private var analyzer: BarcodeAnalyzer,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        
        val inputImage = InputImage.fromMediaImage(this.image, scanner.imageInfo.rotation).let {
                            // Any exception from the scan becomes null, so handleBarcodes gets
                            // null instead of a thrown error.
                            try {
                                analyzer.barcodeScanner.process(it).await() as List<Barcode>
                            } catch (e: Exception) {
                                "EXCEPTION - ${e.message}";
                                null
                            }
                        }
        val inputImages = inputImage?.map { it.rawValue }
        var handled = this.analyzer.handleBarcodes(inputImages)
        if (handled) {
            "BARCODES  = $inputImages, handled = $handled";
        }
        if (!handled) {
            // Nothing usable was scanned; ask the analyzer for a fallback list and try again.
            val resolved = this.analyzer.resolveBarcodes(scanner)
            handled = this.analyzer.handleBarcodes(resolved)
            if (handled) {
                ("resolved - $resolved, handled = $handled")
            }
        }
        // Runs after any fallback; an exception from handleBarcodes or resolveBarcodes skips it.
        scanner.close()
    }
}
