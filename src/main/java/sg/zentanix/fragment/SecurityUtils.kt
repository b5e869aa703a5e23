package sg.zentanix.fragment

import android.app.KeyguardManager
import android.content.Context

/** pushauth: the device's own lock, which the push login's biometric prompt needs. */
object SecurityUtils {
    /** Whether the device is locked by a PIN, pattern or password. */
    fun isDeviceSecure(context: Context): Boolean =
        context.getSystemService(KeyguardManager::class.java)?.isDeviceSecure == true
}
