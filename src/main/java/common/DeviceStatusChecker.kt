package common

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import o.NetworkChecker

/** authverify: the device's state as error reports give it: its Android version, screen lock and network. */
object DeviceStatusChecker {
    @JvmStatic
    fun check(context: Context): String {
        val secure = context.getSystemService(KeyguardManager::class.java)?.isDeviceSecure == true
        return "sdk=${Build.VERSION.SDK_INT} lock=${if (secure) "secure" else "none"} " +
            "network=${if (NetworkChecker.isNetworkAvailable(context)) "up" else "down"}"
    }
}
