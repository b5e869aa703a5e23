/*
 * Supplies a ViewModelProvider.Factory on demand: it uses the given producer if there is one, and
 * otherwise the navigation back-stack entry's default factory.
 */
package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

class InboxFactoryProducer(
    private val factoryProducer: (() -> ViewModelProvider.Factory)?,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryMetadata: KProperty<*>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The lazy entry is resolved only when no producer was given.
        return factoryProducer?.invoke() ?: backStackEntry.value.defaultViewModelProviderFactory
    }
}
