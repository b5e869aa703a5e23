package o

import android.app.Application
import androidx.navigation.NavController
import app.HostActivity
import java.lang.ref.WeakReference

/** Checks scanned QR texts for a consent request and opens the request they name. */
interface QrCodeDetectionHandlerFeature {
    fun validateQrUrls(validUrls: List<String?>?): Pair<Int, String?>

    fun handleQrCode(
        navController: WeakReference<NavController>,
        hostActivity: WeakReference<HostActivity?>,
        state: Pair<Int, String?>,
        onShowToast: (String?, String?, String?) -> Unit,
    )

    interface Factory {
        fun create(qrCodeScanEntryPointParams: Application): QrCodeDetectionHandlerFeature
    }
}
