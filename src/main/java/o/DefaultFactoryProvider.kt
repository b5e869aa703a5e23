/*
 * Supplies a ViewModel factory, preferring an optional supplier's result over the navigation
 * back-stack entry's default factory.
 */
package o

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

internal class DefaultFactoryProvider(
    private val supplier: ResultSupplier<ViewModelProvider.Factory>?,
    private val provider: Lazy<Any?>,
) : ResultSupplier<ViewModelProvider.Factory?> {

   override fun invoke(): ViewModelProvider.Factory {
        supplier?.invoke()?.let { return it }
        // The entry is resolved only on this fallback path, and a null or non-entry value fails
        // the cast.
        val backStackEntry = provider.value as NavBackStackEntry
        return backStackEntry.defaultViewModelProviderFactory
    }
}
