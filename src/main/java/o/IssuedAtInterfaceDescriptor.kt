/*
 * Singleton function object that returns a new empty LongArray on each call. Two counters kept
 * modulo 128 decide by parity whether init or invoke throws.
 */
package o

import kotlin.jvm.internal.Lambda

object IssuedAtInterfaceDescriptor : Lambda<LongArray>(0), () -> LongArray {

    private var cancelAllState = 1
    private var stepState = 0

    init {
        // 1 plus 107 is 108, which is even, so initialization passes with stepState set to 108.
        val initStep = cancelAllState + 0x6b
        stepState = initStep % 128
        // an odd counter value aborts initialization
        if (initStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(): LongArray {
        stepState = (cancelAllState + 1) % 128
        val longArray = longArrayOf()
        // On the first call stepState is 2, so exitStep is 9 and is odd, and the array is
        // returned.
        val exitStep = stepState + 7
        cancelAllState = exitStep % 128
        if (exitStep % 2 == 0) {
            throw NullPointerException()
        }
        return longArray
    }
}
