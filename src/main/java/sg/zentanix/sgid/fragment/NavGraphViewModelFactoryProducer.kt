/*
 * Returns the default factory of a lazily resolved back stack entry; backStackEntryDelegate must
 * be assigned before invoking, or the lateinit read throws.
 */
package sg.zentanix.sgid.fragment

import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import androidx.lifecycle.ViewModelProvider as Hd

class NavGraphViewModelFactoryProducer protected constructor() : () -> Hd.Factory {
    lateinit var backStackEntryDelegate: Lazy<NavBackStackEntry>
    override fun invoke(): Hd.Factory {
        return this.backStackEntryDelegate.value.defaultViewModelProviderFactory
    }
}
