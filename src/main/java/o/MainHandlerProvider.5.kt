/*
 * Each call builds a new Handler bound to the main thread's Looper.
 */
package o

import kotlin.jvm.internal.Lambda
import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return Handler(Looper.getMainLooper())
    }
}
