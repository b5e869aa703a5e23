/*
 * Singleton function building a new main-Looper Handler on every invoke call.
 */
package o

import kotlin.jvm.internal.Lambda
import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : Lambda<Handler>(0), () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
