/*
 * Fetches the ViewModelStore of the owner that ownerProducer yields, calling the producer again on
 * each invoke.
 */
package o

import kotlin.jvm.internal.Lambda
class ViewModelStoreGetter(private val ownerProducer: NoArgFunction) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val toggle = flowToggle
        val common = toggle and 0x69
        val either = (toggle xor 0x69) or common
        val next = ((common or either) shl 1) - (either xor common)
        flowCounter = next % 128
        // The producer's result must be a non-null ViewModelStoreProvider, or the cast throws.
        val viewModelStore = (ownerProducer.invoke() as ViewModelStoreProvider).viewModelStore
        if (next % 2 == 0) {
            (null as Array<Any>?)!!.size
        }
        val counter = flowCounter
        val doubled = ((counter xor 0x3b) or (counter and 0x3b)) shl 1
        val negated = -((counter.inv() and 0x3b) or (counter and 0x3b.inv()))
        // exit reduces to counter + 0x3b; after a first call's 105 it is 164, stored as 36, and
        // its even parity skips the guard.
        val exit = (doubled xor negated) + ((negated and doubled) shl 1)
        flowToggle = exit % 128
        if (exit % 2 != 0) {
            (null as ViewModelStoreGetter?)!!.superHashCode()
        }
        return viewModelStore
    }

    private fun superHashCode(): Int = super.hashCode()

    companion object {
        // Counters that only decide which guard branch runs; a guard branch throws.
        private var flowCounter = 1
        private var flowToggle = 0
    }
}
