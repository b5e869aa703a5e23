/*
 * Builds a device tag string by calling a static method c, found on a class resolved through
 * ReflectionCache, with the same call pattern as DeviceDetailsProvider. The static INSTANCE of one
 * loaded class goes in a one-element array, and c receives that array, two fixed ints and the
 * instance's identity hash. The resolved Method is cached under its own key, so reflection lookup
 * happens only on a miss.
 */
package sg.zentanix.worker

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import o.ReflectionCache

internal object DeviceTagProvider : () -> String {
    override fun invoke(): String {
        val identityArgs = arrayOfNulls<Any>(1)
        val instanceHolder = arrayOfNulls<Any>(1)
        val instance = (ReflectionCache.loadClass(
            KeyEvent.keyCodeFromString("").toChar(),
            4 - TextUtils.lastIndexOf("", '0', 0),
            KeyEvent.normalizeMetaState(0) + 530
        ) as Class<*>).getField("INSTANCE").get(null)
        instanceHolder[0] = instance
        identityArgs[0] = instance
        val identityHash = Class.forName("java.lang.System")
            .getMethod("identityHashCode", Any::class.java)
            .invoke(null, *identityArgs) as Int
        // Errors raised inside c reach callers unwrapped through the catch below, not as
        // InvocationTargetException.
        val tagPair = try {
            val callArgs = arrayOfNulls<Any>(4)
            callArgs[3] = identityHash
            callArgs[2] = -1823272269
            callArgs[1] = 1823272288
            callArgs[0] = instanceHolder
            var method = ReflectionCache.cache.get(-727353020)
            if (method == null) {
                method = (ReflectionCache.loadClass(
                    Color.alpha(0).toChar(),
                    5 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (ViewConfiguration.getTapTimeout() shr 16) + 530
                ) as Class<*>).getMethod(
                    "c",
                    Array<Any>::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                ReflectionCache.cache.put(-727353020, method)
            }
            (method as Method).invoke(null, *callArgs)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // c must return a Pair, and only its first component is used; for example Pair(null, x)
        // yields "", and a non-Pair result fails the cast.
        return ((tagPair as Pair<*, *>).first as String?)
            ?: ""
    }
}
