/*
 * Each call builds a new Handler on the main Looper, so posted work runs on the UI thread.
 */
package o

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : FunctionBase(0), Producer<Handler> {
    override fun invoke(): Handler {
        val handler = Handler(Looper.getMainLooper())
        return handler
    }
}
