package o

import androidx.activity.ComponentActivity

import kotlin.jvm.internal.Lambda
class HostActivityStoreProducer(private val owner: ComponentActivity) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val previous = state
        val common = previous and 0x4d
        // Integrity counter: adds 77 to the previous state.
        val sum = ((previous or 0x4d) and common.inv()) - (common shl 1).inv() - 1
        counter = sum % 128
        val viewModelStore = owner.viewModelStore
        // counter is always odd here, so adding 21 makes next even. The first call gives 77 + 21 =
        // 98.
        val next = counter + 22 - 1
        state = next % 128
        if (next % 2 == 0) {
            return viewModelStore
        }
        // Only reached if the state turns odd, which never happens.
        throw NullPointerException()
    }

    companion object {
        private var counter = 1
        private var state = 0
    }
}
