/*
 * Returns the ViewModelStore of the lazily resolved back stack entry, so view models kept there
 * are scoped to that entry. Reading order.value forces the lazy entry on first use.
 */
package o

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(private val order: Lazy<NavBackStackEntry>) :
    Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    // Guard counters; a parity mismatch aborts the call.
    companion object {
        private var state: Int = 1
        private var seed: Int = 0
    }

    override fun invoke(): ViewModelStore {
        state = (seed + 7) % 128
        val store = order.value.viewModelStore
        // seed is never reassigned, so end is always 61, which is odd, and the store is returned.
        val end = seed + 61
        state = end % 128
        if (end % 2 == 0) {
            throw NullPointerException()
        }
        return store
    }
}
