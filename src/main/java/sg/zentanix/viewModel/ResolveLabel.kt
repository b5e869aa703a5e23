/*
 * Two classes are loaded through ReflectionCache.loadClass. The first supplies a singleton from
 * its static INSTANCE field, and the second supplies a static method taking an object array and
 * three ints, which is kept in ReflectionCache.methodCache.
 */
package sg.zentanix.viewModel

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import o.ReflectionCache
import java.lang.reflect.Method

// Resolves the helper instance and method reflectively, then returns the first
// element of the pair it produces, or an empty string when that is null.
internal fun resolveLabel(): String {
    val holder = (ReflectionCache.loadClass(
        (TextUtils.indexOf("", '0') + 1).toChar(),
        View.getDefaultSize(0, 0) + 5,
        (ViewConfiguration.getEdgeSlop() shr 16) + 530
    ) as Class<*>).getField("INSTANCE").get(null)
    val args = arrayOf<Any?>(holder)
    // The singleton's identity hash code is passed as the last argument of the invoked method.
    val hash = Class.forName("java.lang.System")
        .getMethod("identityHashCode", Any::class.java)
        .invoke(null, holder) as Int
    val result = try {
        var method = ReflectionCache.methodCache.get(-727353020)
        // The reflective lookup runs only when the cache holds no entry under this key.
        if (method == null) {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            method = (ReflectionCache.loadClass(
                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                Color.alpha(0) + 5,
                TextUtils.lastIndexOf("", '0', 0) + 531
            ) as Class<*>).getMethod(
                "c",
                Array<Any>::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            )
            ReflectionCache.methodCache.put(-727353020, method)
        }
        (method as Method).invoke(null, args, 1823272288, -1823272269, hash)
    } catch (e: Throwable) {
        // Method.invoke wraps exceptions from the invoked method in InvocationTargetException.
        // Rethrowing the cause surfaces the original exception, and a throwable with no cause is
        // rethrown unchanged.
        throw e.cause ?: e
    }
    // A result that is not a Pair, or a first element that is not a String, fails with
    // ClassCastException.
    return ((result as Pair<*, *>).first as String?) ?: ""
}
