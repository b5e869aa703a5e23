/*
 * Supplies a string from a reflectively resolved static entry point, in a form that can serve as a
 * lazy initializer. invoke reads a singleton's INSTANCE field and resolves the entry point once
 * through ReflectionCache.methodCache. It then calls the entry point with that singleton, two
 * fixed int keys and the singleton's identity hash, and returns the first element of the Pair it
 * gets back.
 */
package sg.zentanix.viewModel

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import o.ReflectionCache
import java.lang.reflect.Method

/**
 * As a () -> String it can be passed straight to lazy(...), as ResetAppFragmentViewModel does.
 */
internal object FormIdProvider : () -> String {
    override fun invoke(): String {
        val fallback = ""
        val formSource = (ReflectionCache.loadClass(
            ExpandableListView.getPackedPositionType(0L).toChar(),
            4 - TextUtils.lastIndexOf("", '0', 0),
            530 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        ) as Class<*>).getField("INSTANCE").get(null)
        val args = arrayOf<Any?>(formSource)
        // identityHashCode ignores any overridden hashCode, so this value depends only on which
        // object formSource is.
        val sourceHash = Class.forName("java.lang.System")
            .getMethod("identityHashCode", Any::class.java).invoke(null, formSource) as Int
        val result = try {
            // Key -727353020 is also used by ResetAppFragmentViewModel.reset with the same
            // parameter types; whichever runs first stores the Method that the other reuses.
            var method = ReflectionCache.methodCache.get(-727353020)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                method = (ReflectionCache.loadClass(
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                    Gravity.getAbsoluteGravity(0, 0) + 5,
                    Color.argb(0, 0, 0, 0) + 530
                ) as Class<*>).getMethod(
                    "",
                    Array<Any>::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                ReflectionCache.methodCache.put(-727353020, method)
            }
            (method as Method).invoke(null, args, 1823272288, -1823272269, sourceHash)
        } catch (e: Throwable) {
            // Reflection wraps the callee's failure in InvocationTargetException; rethrowing the
            // cause surfaces the callee's own exception, or the caught one when there is no cause.
            throw e.cause ?: e
        }
        // A null first element yields the empty fallback, so callers never receive null.
        val first = (result as Pair<*, *>).first as String?
        return first ?: fallback
    }
}
