package app

import kotlin.jvm.internal.Lambda

internal class SharedFactoryProducer : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val factory = SharedFactory()
        // mirror is set only in init, so counter always becomes 35 (163 % 128).
        val next = mirror + 99
        counter = next % 128
        val parity = next % 2
        return factory
    }

    companion object {
        // Opaque counters kept in step on each call; an odd state ends in a deliberate fault.
        private var counter = 1
        private var mirror = 0

        @JvmField
        val INSTANCE = SharedFactoryProducer()

        init {
            // With counter still 1 this gives 64, even, so no fault occurs.
            val next = counter + 63
            mirror = next % 128
            if (next % 2 != 0) {
                val quotient = 28 / 0
            }
        }
    }
}
