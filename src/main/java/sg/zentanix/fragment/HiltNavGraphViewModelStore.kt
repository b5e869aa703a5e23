package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

/**
 * Supplies the [ViewModelStore] of the navigation graph's back stack entry.
 */
class HiltNavGraphViewModelStore(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Reading value resolves the back stack entry on first use. ViewModels then live as long
        // as that graph entry.
        return backStackEntryDelegate.value.viewModelStore
    }
}
