/*
 * Supplies a view model store on demand. Each call runs the given Callback0, casts its result to
 * ViewModelOwner and returns that owner's store.
 */
package o

import kotlin.jvm.internal.Lambda
class ViewModelStoreProvider(private val provider: Callback0) : Lambda<Any>(0), () -> Any {
    // Parity counters; some states make invoke() throw on purpose.
    private companion object {
        private var flowState = 0
        private var checkState = 1
    }

    override fun invoke(): Any {
        val i = flowState + 71
        checkState = i % 128
        // The provider is called again on every invoke, so nothing is cached. A result that is not
        // a ViewModelOwner throws ClassCastException.
        val viewModelStore = if (i % 2 != 0) {
            (provider.invoke() as ViewModelOwner).viewModelStore
        } else {
            val viewModelStore = (provider.invoke() as ViewModelOwner).viewModelStore
            (null as Array<Any>?)!!.size
            viewModelStore
        }
        val i4 = flowState + 61
        // flowState is read here but never written, so i stays 71 and i4 stays 61 on every call.
        checkState = i4 % 128
        if (i4 % 2 == 0) {
            0 / 0
        }
        return viewModelStore
    }
}
