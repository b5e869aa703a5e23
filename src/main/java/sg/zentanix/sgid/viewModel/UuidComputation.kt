/*
 * Builds a uuid string through reflection. It reads the static INSTANCE field of one class
 * resolved through ReflectionCache, then calls a static four-argument method c on a second
 * resolved class. The result is the first element of the Pair that call returns. The resolved
 * method is cached in ReflectionCache.methodCache, so only the first call looks it up.
 */
package sg.zentanix.sgid.viewModel

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.ViewConfiguration

import java.lang.reflect.Method

import o.ReflectionCache

/**
 * Implementing () -> String lets this object be passed wherever a string supplier is expected.
 */
object UuidComputation: () -> String {
    override fun invoke(): String {
        // Resolves the provider object and its method reflectively; the first element of the returned pair is the uuid.
        fun compute(): String {
            val identityArgs = arrayOfNulls<Any>(1)
            val instanceHolder = arrayOfNulls<Any>(1)
            val classKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            val fallback = ""
            // Reading the static INSTANCE field with a null receiver returns the singleton of the
            // resolved class.
            val instance = (ReflectionCache.resolveClass(classKey, 5 - TextUtils.getOffsetAfter("", 0), 530 - Color.green(0)) as Class<*>)
                .getField("INSTANCE").get(null)
            instanceHolder[0] = instance
            identityArgs[0] = instance
            // The instance's identity hash is passed as the last argument of the call below.
            val identityHash = Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
                .invoke(null, *identityArgs) as Int
            val result: Any?
            try {
                val callArgs = arrayOfNulls<Any>(4)
                callArgs[3] = identityHash
                callArgs[2] = -1823272269
                callArgs[1] = 1823272288
                callArgs[0] = instanceHolder
                // A cache miss resolves the method once and stores it under the same key, and
                // later calls reuse it.
                var method: Any? = ReflectionCache.methodCache.get(-727353020)
                if (method == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    method = (ReflectionCache.resolveClass((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                            4 - TextUtils.indexOf("", '0', 0, 0), TextUtils.indexOf("", "", 0, 0) + 530) as Class<*>)
                        .getMethod("c", Array<Any>::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-727353020, method)
                }
                // A null receiver means c must be static.
                result = (method as Method).invoke(null, *callArgs)
            } catch (e: Throwable) {
                // Method.invoke wraps thrown exceptions, so the cause is rethrown to surface the
                // original. A throwable with no cause is rethrown unchanged.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // A null first element returns the empty fallback, while a result that is not a Pair
            // throws ClassCastException.
            val first = (result as Pair<*, *>).first as String?
            return first ?: fallback
        }

        return compute()
    }
}
