/*
 * asBytes supplier creating a new main-looper Handler on each invocation.
 */
package o

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : asBytes {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
