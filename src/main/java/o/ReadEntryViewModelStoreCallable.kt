/*
 * Reads the view-model store of a navigation back-stack entry, and resolves that entry from the
 * given Lazy only when invoked.
 */
package o

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavBackStackEntry

class ReadEntryViewModelStoreCallable(private val order: Lazy<*>) : Lambda<Any>(0), () -> Any {
    companion object {
        // Counters carried over between calls
        private var onConnect = 1
        private var contains = 0
    }

    override fun invoke(): Any {
        val i = onConnect + 75
        contains = i % 128
        // Reading order.value starts the Lazy's initialisation on the first call, and the cast
        // fails if the value is not a NavBackStackEntry.
        val entry = order.value as NavBackStackEntry
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        val viewModelStore = entry.viewModelStore
        val i3 = contains + 95
        onConnect = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return viewModelStore
    }
}
