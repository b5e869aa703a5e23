/*
 * Supplies a ViewModelStore on demand from the lazily resolved navigation back-stack entry, so
 * view models are scoped to that entry.
 */
package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KProperty

class InboxStoreProducer(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryMetadata: KProperty<*>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
