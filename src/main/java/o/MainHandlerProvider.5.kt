package o

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : sha384(0), asBytes {
    override fun invoke(): Any? {
        // A new Handler on the main looper is built on every call, so posted work runs on the main
        // thread.
        return Handler(Looper.getMainLooper())
    }
}
