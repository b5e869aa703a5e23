/*
 * Returns the view model store of a lazily resolved navigation back stack entry.
 */
package o

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavBackStackEntry

class ViewModelStoreProducer(private val order: LazyValue) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        val entry = order.get() as NavBackStackEntry
        return entry.viewModelStore
    }
}
