package sg.zentanix.fragment

import android.app.Application
import android.graphics.Color
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import javax.crypto.Mac
import o.ReflectionCache

/**
 * The biometric prompt's MAC check that the settings screen makes (as BaseAuthenticatedFragment
 * and the PIN screens do): the same hidden helper as [HiddenApplicationCheck], its aAz_ method
 * cached under the key those screens use. True means the MAC was rejected.
 */
internal class HiddenMacCheck(
    private val application: Application,
) : (Mac) -> Boolean {

    override fun invoke(mac: Mac): Boolean {
        val instance = (ReflectionCache.loadClass(
            Color.red(0).toChar(),
            View.MeasureSpec.getMode(0) + 5,
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 530
        ) as Class<*>).getField("INSTANCE").get(null)
        try {
            var method = ReflectionCache.methodCache.get(-881808702)
            if (method == null) {
                method = (ReflectionCache.loadClass(
                    Color.red(0).toChar(),
                    View.MeasureSpec.getMode(0) + 5,
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 530
                ) as Class<*>).getMethod("aAz_", Application::class.java, Mac::class.java)
                ReflectionCache.methodCache.put(-881808702, method)
            }
            return (method as Method).invoke(instance, application, mac) as Boolean
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}
