/*
 * Zero-argument function yielding a ViewModelProvider.Factory.
 */
package o

import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class ActivityProvider(
    private val outerProp: ValueSupplier?,
    private val innerProp: EntryProvider
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // outerProp's factory wins; if outerProp is null or returns null, innerProp's entry
        // supplies its default factory.
        return outerProp?.invoke() as ViewModelProvider.Factory?
            ?: (innerProp.getEntry() as NavBackStackEntry)
                .defaultViewModelProviderFactory
    }
}
