/*
 * Each call makes a new Handler on the main looper.
 */
package o

import android.os.Handler
import android.os.Looper

object MainHandlerProvider : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
