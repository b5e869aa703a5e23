/*
 * Decides whether a batch of capture requests uses a flash AE mode, but only when a flash-capture
 * workaround is registered; a nested zero-argument lambda separately supplies a fragment's default
 * ViewModel factory.
 */
package o

import android.hardware.camera2.CaptureRequest
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class FlashAeCheck {
    /**
     * Looked up once per instance, so each check reuses the same answer.
     */
    private val isAvailable: Boolean =
        DeviceWorkarounds.get(FlashCaptureWorkaround::class.java) != null

    class DefaultFactoryProvider(
        @JvmField internal val EmailRequestHandler: Fragment
    ) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

        override fun invoke(): ViewModelProvider.Factory {
            return EmailRequestHandler.defaultViewModelProviderFactory
        }
    }

    /**
     * Returns true at the first matching request; an empty list, a false flashCapture or a missing
     * workaround all give false.
     */
    fun supportsFlashAe(requests: List<CaptureRequest>, flashCapture: Boolean): Boolean {
        if (isAvailable && flashCapture) {
            for (request in requests) {
                val aeMode: Int = request.get(CaptureRequest.CONTROL_AE_MODE)
                // 2 and 3 are the auto-flash and always-flash AE modes
                if (aeMode == 3 || aeMode == 2) {
                    return true
                }
            }
        }
        return false
    }
}
