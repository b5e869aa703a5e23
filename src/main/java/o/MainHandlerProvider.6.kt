package o

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : sha384(0), asBytes<Any> {
    /**
     * Each call creates a new Handler bound to the main thread's Looper.
     */
    override fun invoke(): Any = Handler(Looper.getMainLooper())
}
