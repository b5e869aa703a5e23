package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

/**
 * Supplies a Hilt [ViewModelProvider.Factory] wrapping the default factory of the
 * navigation graph's back stack entry.
 */
class HiltNavGraphViewModelFactory(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is not attached. The Hilt
        // factory wraps the entry's default factory, so injection uses the graph's scope.
        return HiltViewModelFactory(
            fragment.requireActivity(),
            backStackEntryDelegate.value.defaultViewModelProviderFactory
        )
    }
}
