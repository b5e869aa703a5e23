/*
 * Returns the view model store of the lazily held back stack entry, resolving the lazy on invoke.
 */
package o

import kotlin.jvm.internal.Lambda
import androidx.navigation.NavBackStackEntry

class ViewModelStoreGetter(private val backStackEntry: Lazy<*>): Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return (backStackEntry.value as NavBackStackEntry).viewModelStore
    }
}
