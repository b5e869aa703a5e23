/*
 * Produces the token UUID used by the revocation request. It loads a singleton through
 * ReflectionCache and calls a cached static method with it, two int constants and its identity
 * hash. It returns the first element of the Pair the call gives back, or an empty string when that
 * element is null.
 */
package sg.zentanix.viewModel

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.Pair
import o.ReflectionCache

/**
 * tokenUuid
 */
internal val TokenUuidLambda: () -> String = lambda@{
    val classKey = TextUtils.getOffsetBefore("", 0).toChar()
    val elapsedRealtime = SystemClock.elapsedRealtime()
    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
    val target = (ReflectionCache.loadClass(
        classKey,
        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 4,
        531 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
    ) as Class<*>).getField("INSTANCE").get(null)
    val args = arrayOf<Any?>(target)
    val identityHash = Class.forName("java.lang.System")
        .getMethod("identityHashCode", Any::class.java)
        .invoke(null, target) as Int
    val result = try {
        // Shares key -727353020 with revokeCert's lookup, so only one Method is resolved for both.
        var method = ReflectionCache.methods.get(-727353020)
        if (method == null) {
            method = (ReflectionCache.loadClass(
                View.resolveSize(0, 0).toChar(),
                5 - TextUtils.indexOf("", ""),
                530 - Color.green(0)
            ) as Class<*>).getMethod(
                "",
                Array<Any>::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            )
            ReflectionCache.methods.put(-727353020, method)
        }
        (method as Method).invoke(null, args, 1823272288, -1823272269, identityHash)
    } catch (e: Throwable) {
        // Rethrows the cause of the reflection wrapper so callers see the original exception.
        val cause = e.cause
        if (cause != null) {
            throw cause
        }
        throw e
    }
    // The result must be a Pair whose first element is a String or null; null becomes "".
    val first = (result as Pair<*, *>).first as String?
    return@lambda first ?: ""
}
