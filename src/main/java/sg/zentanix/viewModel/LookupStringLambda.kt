/*
 * Resolves a singleton through ReflectionCache, passes it with its identity hash and two fixed
 * ints to a static method "c" that is also loaded through ReflectionCache, and returns the first
 * element of the Pair that "c" returns. When that element is null, the empty fallback is returned
 * instead. The invoke override lets the object serve as a zero-argument function that runs the
 * same lookup. The resolved Method is stored in ReflectionCache.methodCache under a fixed key, so
 * the class and method are looked up only when the cache has no entry.
 */
package sg.zentanix.viewModel

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.Pair
import o.ReflectionCache

internal object LookupStringLambda : () -> Any? {
    override fun invoke(): Any? = lookupString()

    // Resolves the target singleton reflectively and returns the first value of the pair its method yields
    fun lookupString(): String {
        val hashArgs = arrayOfNulls<Any>(1)
        val targetArgs = arrayOfNulls<Any>(1)
        // Color.blue(0) is 0, so keyChar is the char with code 0.
        val keyChar = Color.blue(0).toChar()
        val fallback = ""
        // lastIndexOf finds nothing in the empty string and returns -1, so classIndex is 5.
        val classIndex = TextUtils.lastIndexOf("", '0', 0, 0) + 6
        // PointF.length(0, 0) is 0, so the sign term below is 0 and the third argument is 530.
        val length = PointF.length(0.0f, 0.0f)
        val target = (ReflectionCache.loadClass(
            keyChar,
            classIndex,
            530 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
        ) as Class<*>).getField("INSTANCE").get(null)
        targetArgs[0] = target
        hashArgs[0] = target
        // The identity hash is passed as the last int argument of "c".
        val identityHash = Class.forName("java.lang.System").getMethod("identityHashCode", Any::class.java)
            .invoke(null, *hashArgs) as Int
        val result = try {
            val callArgs = arrayOfNulls<Any>(4)
            callArgs[3] = identityHash
            callArgs[2] = -1823272269
            callArgs[1] = 1823272288
            callArgs[0] = targetArgs
            // On a cache miss the method is looked up and stored, so later calls skip the lookup.
            var method = ReflectionCache.methodCache.get(-727353020)
            if (method == null) {
                method = (ReflectionCache.loadClass(
                    (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                    Gravity.getAbsoluteGravity(0, 0) + 5,
                    TextUtils.getCapsMode("", 0, 0) + 530
                ) as Class<*>).getMethod(
                    "c",
                    Array<Any>::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                ReflectionCache.methodCache.put(-727353020, method)
            }
            (method as Method).invoke(null, *callArgs)
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target, so rethrowing the cause gives
            // callers the original exception; a Throwable with no cause is rethrown as it is.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // Throws ClassCastException if "c" returns something other than a Pair.
        val first = (result as Pair<*, *>).first as String?
        return first ?: fallback
    }
}
