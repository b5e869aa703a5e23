/*
 * Supplies the default ViewModel factory of a lazily resolved navigation back-stack entry.
 */
package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphFactoryProducer protected constructor() : () -> ViewModelProvider.Factory {
    /**
     * Must be assigned before invoke; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var backStackEntryDelegate: Lazy<NavBackStackEntry>

    fun getViewModelProviderFactory(): ViewModelProvider.Factory {
        return this.backStackEntryDelegate.value.defaultViewModelProviderFactory
    }

    override fun invoke(): ViewModelProvider.Factory {
        return getViewModelProviderFactory()
    }
}
