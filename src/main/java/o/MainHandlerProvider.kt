/*
 * Builds a fresh Handler bound to the main thread's looper on each invocation.
 */
package o

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : Function0<Handler?> {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
