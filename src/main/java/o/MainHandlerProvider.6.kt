/*
 * Zero-argument lambda that builds a new main-looper Handler on each invocation.
 */
package o

import kotlin.jvm.internal.Lambda
import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = Handler(Looper.getMainLooper())
}
