package app

import kotlin.jvm.internal.Lambda

internal class OtherSharedFactoryProducer : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val factory = SharedFactory()
        // mirror is set only in init, to 84 (1 + 83), so next is always 177, odd, and the factory
        // is returned.
        val next = mirror + 93
        counter = next % 128
        if (next % 2 != 0) {
            return factory
        }
        val self: Any? = null
        self!!.hashCode()
        return factory
    }

    companion object {
        // Opaque counters kept in step on each call; an even state ends in a deliberate fault.
        private var counter = 1
        private var mirror = 0

        @JvmField
        val INSTANCE = OtherSharedFactoryProducer()

        init {
            val next = counter + 83
            mirror = next % 128
            val parity = next % 2
        }
    }
}
