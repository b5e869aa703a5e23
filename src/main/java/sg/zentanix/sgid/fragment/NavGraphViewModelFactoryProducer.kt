package sg.zentanix.sgid.fragment

import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import o.Hd

class NavGraphViewModelFactoryProducer protected constructor() : () -> Hd.d {
    /**
     * Must be set before invoke, or access throws UninitializedPropertyAccessException.
     */
    lateinit var backStackEntryDelegate: Lazy<NavBackStackEntry>
    override fun invoke(): Hd.d {
        return this.backStackEntryDelegate.value.defaultViewModelProviderFactory
    }
}
