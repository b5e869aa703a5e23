/*
 * Hands out the ViewModelStore of a lazily resolved back-stack entry, scoping view models to that
 * entry.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry


public class SecondaryViewModelStore(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return backStackEntryDelegate.value.viewModelStore
    }
}
