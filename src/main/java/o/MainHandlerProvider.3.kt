/*
 * Creates a new Handler on the main Looper each time invoke is called, serving as both the
 * ArityLambda and the ValueProducer for Handler.
 */
package o

import android.os.Handler
import android.os.Looper

internal object MainHandlerProvider : ArityLambda<Handler>(0), ValueProducer<Handler> {
    // Bookkeeping counters; they never affect the returned value.
    private var seedState = 1
    private var mixState = 0

    init {
        val seed = seedState
        val mask = seed xor 0x77
        // With seed 1, mask is 118 and value comes to 120, so mixState starts at 120.
        val value = ((seed and 0x77 or mask) shl 1) - mask
        mixState = value % 128
        if (value % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val unused = 88 / 0
        }
    }

    override fun invoke(): Handler {
        val handler = Handler(Looper.getMainLooper())
        val sum = mixState + 32
        // inv(x) + 2x equals x - 1, so sum 152 gives 151, stored as 151 % 128 = 23.
        val value = sum.inv() + ((sum and 0.inv()) shl 1)
        seedState = value % 128
        return handler
    }
}
