/*
 * Yields the view model store of lazyEntry's back stack entry, tying stored view models to that
 * entry's lifetime.
 */
package auth

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavBackStackEntry

class ViewModelStoreProducer(private val lazyEntry: LazyHolder) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any {
        val entry = lazyEntry.get() as NavBackStackEntry
        return entry.viewModelStore
    }
}
