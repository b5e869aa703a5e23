/*
 * Provides a Handler bound to the main thread's looper as a zero-argument function, and updates
 * object-level counters both at initialization and on each call.
 */
package o

import kotlin.jvm.internal.Lambda
import android.os.Handler
import android.os.Looper

internal object HostActivityMainHandlerProducer : Lambda<Any?>(0), () -> Any? {
    private var state = 0
    private var counter = 1

    init {
        val current = state
        // Integrity counter: adds 112, then subtracts 1.
        val sum = ((current or 0x70) shl 1) - (current xor 0x70)
        counter = ((sum and 0.inv()) + (sum or -1)) % 128
    }

    override fun invoke(): Any? {
        val handler = Handler(Looper.getMainLooper())
        val current = state
        // With state still 0, this sets counter to 93; nothing in this object ever assigns state.
        counter = ((current xor 0x5e) + ((current and 0x5e) shl 1) - 1) % 128
        return handler
    }
}
