/*
 * Invoking it calls the wrapped producer, casts the result to StoreOwner and returns that owner's
 * getViewModelStore(). A producer yielding anything else makes the cast throw ClassCastException.
 * Each call advances the companion's counter and mirror modulo 128.
 */
package app

import kotlin.jvm.internal.Lambda

class StoreProducer(private val ownerProducer: Producer) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val entry = counter + 81
        mirror = entry % 128
        val entryParity = entry % 2
        // The owner is fetched anew on every invocation, never cached here.
        val owner = ownerProducer.invoke() as StoreOwner
        val next = mirror + 23
        counter = next % 128
        val viewModelStore: ModelStore
        if (next % 2 != 0) {
            viewModelStore = owner.getViewModelStore()
        } else {
            viewModelStore = owner.getViewModelStore()
            val missing: Array<Any>? = null
            val length = missing!!.size
        }
        val exit = counter + 7
        mirror = exit % 128
        if (exit % 2 == 0) {
            return viewModelStore
        }
        val self: Any? = null
        self!!.hashCode()
        return viewModelStore
    }

    companion object {
        // Opaque counters kept in step on each call; some parities end in a deliberate fault.
        private var counter = 1
        private var mirror = 0
    }
}
