/*
 * Runs a device check by calling the static method "ayY_$default", which is resolved through
 * ReflectionCache. The call passes a singleton target, the application, a flag, the current
 * continuation, a mask and a null marker. suspendCoroutineUninterceptedOrReturn hands the raw
 * continuation to that method. If the method returns COROUTINE_SUSPENDED, run suspends until the
 * callee resumes the continuation; any other return value becomes the result straight away. The
 * Method is stored in ReflectionCache.methodCache under a fixed key, so the reflective lookup
 * happens only on a cache miss.
 */
package sg.zentanix.worker

import android.app.Application
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import o.ReflectionCache

/**
 * Runs the device check for the given application
 */
internal class DeviceCheckRunner(private val application: Application) {
    /**
     * Resolves the checking singleton reflectively and calls its check method with the default flag
     */
    suspend fun run(): Any? {
        // For any positive elapsed CPU time, the sign term is 1, so the first loadClass argument
        // is the char with code 0.
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val target = (ReflectionCache.loadClass(
            (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
            KeyEvent.getModifierMetaStateMask().toByte() + 6,
            Gravity.getAbsoluteGravity(0, 0) + 525
        ) as Class<*>).getField("INSTANCE").get(null)
        // The lambda's return value is passed straight back to the caller, so suspension is
        // decided entirely by the invoked method.
        return suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            try {
                val args = arrayOfNulls<Any>(6)
                // Kotlin's $default bridges take a trailing marker parameter, which is passed as
                // null.
                args[5] = null
                // In a $default bridge, bit 1 of the mask marks the second declared parameter (the
                // flag) as defaulted, so the false in args[2] is replaced by the default value.
                args[4] = 2
                args[3] = continuation
                args[2] = false
                args[1] = application
                args[0] = target
                var method = ReflectionCache.methodCache.get(-1806472335)
                if (method == null) {
                    // These calls return 0, 0.0 and a positive uptime, which gives the loadClass
                    // arguments char 0, 5 and 525.
                    val length = PointF.length(0.0f, 0.0f)
                    val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    method = (ReflectionCache.loadClass(
                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                        (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1) + 5,
                        526 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                    ) as Class<*>).getMethod(
                        "ayY_\$default",
                        ReflectionCache.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            5 - View.resolveSizeAndState(0, 0, 0),
                            525 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        ) as Class<*>,
                        Application::class.java,
                        Boolean::class.javaPrimitiveType,
                        Continuation::class.java,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    ReflectionCache.methodCache.put(-1806472335, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwraps the InvocationTargetException from Method.invoke, so the caller sees the
                // exception the check itself threw.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
    }
}
