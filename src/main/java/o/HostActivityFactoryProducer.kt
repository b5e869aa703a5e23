/*
 * Supplies the owning activity's default view-model provider factory as a zero-argument function,
 * while advancing two counters that live in the companion object and are shared by every instance.
 */
package o

import androidx.activity.ComponentActivity

import kotlin.jvm.internal.Lambda
class HostActivityFactoryProducer(private val owner: ComponentActivity) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val previous = state
        val common = previous and 0x31
        val merged = -(-((previous xor 0x31) or common))
        // Integrity counter: adds 49 to the previous state.
        val sum = ((common or merged) shl 1) - (merged xor common)
        counter = sum % 128
        val defaultViewModelProviderFactory = owner.defaultViewModelProviderFactory
        val current = counter
        // Adds 105; the state stays even, so the factory is returned here.
        val next = ((current or 0x69) shl 1) - (current xor 0x69)
        // Starting from a state of 0, counter becomes 49 and next becomes 154, so state is left at
        // 26 for the following call.
        state = next % 128
        if (next % 2 == 0) {
            return defaultViewModelProviderFactory
        }
        throw ArithmeticException("/ by zero")
    }

    companion object {
        private var state = 0
        private var counter = 1
    }
}
