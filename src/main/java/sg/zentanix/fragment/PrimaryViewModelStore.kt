/*
 * Returns the ViewModelStore owned by a lazily resolved back-stack entry, so view models live as
 * long as that entry.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry


public class PrimaryViewModelStore(private val backStackEntryDelegate: kotlin.Lazy<NavBackStackEntry>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return backStackEntryDelegate.value.viewModelStore
    }
}
