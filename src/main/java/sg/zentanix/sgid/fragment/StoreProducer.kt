/*
 * Supplies the ViewModelStore of a navigation back-stack entry when invoked, scoping ViewModels to
 * that entry.
 */
package sg.zentanix.sgid.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function0
import kotlin.reflect.KProperty

internal class StoreProducer(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryMetadata: KProperty<*>
): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Every call reads the same Lazy, so the entry is resolved once and then reused.
        return backStackEntry.value.viewModelStore
    }
}
