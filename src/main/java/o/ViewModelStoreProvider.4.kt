/*
 * Supplies the ViewModelStore of a lazily resolved back-stack entry; non-entry values fail the
 * cast.
 */
package o

import androidx.navigation.NavBackStackEntry

internal class ViewModelStoreProvider(private val provider: Lazy<Any?>) : ResultSupplier<Any> {
    override fun invoke(): Any {
        return (provider.value as NavBackStackEntry).viewModelStore
    }
}
