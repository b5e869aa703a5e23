package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class ValueHolder<T> private constructor(initialValue: T?) {
    // The counter makes every update distinct, so equal values are still emitted
    private val state = MutableStateFlow(ValuePair(Int.MIN_VALUE, initialValue))
    /**
     * Starts with null, so collectors get nothing until the first non-null update.
     */
    val flow: Flow<T> = ValueMap(state)

    constructor() : this(null)

    fun update(o1: T?) {
        // The first update gives Int.MIN_VALUE + 1. A null update still bumps the counter but
        // emits nothing downstream.
        state.value = ValuePair(state.value.first + 1, o1)
    }
}
