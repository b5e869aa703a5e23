package o

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : sha384(0), asBytes {
    /**
     * Each call builds a new Handler, always bound to the main looper.
     */
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
