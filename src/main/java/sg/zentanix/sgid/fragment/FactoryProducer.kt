/*
 * Supplies a ViewModelProvider.Factory on demand, preferring the producer passed in and otherwise
 * falling back to the default factory of a navigation back-stack entry.
 */
package sg.zentanix.sgid.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function0
import kotlin.reflect.KProperty

internal class FactoryProducer(
    private val factoryProducer: Function0<ViewModelProvider.Factory>?,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryMetadata: KProperty<*>
): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The back-stack entry is resolved only when no producer was passed, so the Lazy is not
        // touched otherwise.
        return factoryProducer?.invoke() ?: backStackEntry.value.defaultViewModelProviderFactory
    }
}
