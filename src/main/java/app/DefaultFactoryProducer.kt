package app

import kotlin.jvm.internal.Lambda

internal class DefaultFactoryProducer : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val factory = DefaultFactory()
        // counter is set only in init, to 35 (0 + 35), so next is always 38, even, and the factory
        // is returned.
        val next = counter + 3
        mirror = next % 128
        if (next % 2 != 0) {
            val quotient = 75 / 0
        }
        return factory
    }

    companion object {
        // Opaque counters kept in step on each call; an odd state ends in a deliberate fault.
        private var counter = 1
        private var mirror = 0

        @JvmField
        val INSTANCE = DefaultFactoryProducer()

        init {
            val next = mirror + 35
            counter = next % 128
            val parity = next % 2
        }
    }
}
