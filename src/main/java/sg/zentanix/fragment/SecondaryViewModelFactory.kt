/*
 * Builds a view-model factory through HiltViewModelFactories from the fragment's activity and the
 * lazily resolved back-stack entry's default factory. Calling it while the fragment is detached
 * throws, from requireActivity.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

import o.HiltViewModelFactories

public class SecondaryViewModelFactory(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return HiltViewModelFactories.createWithDelegate(
            fragment.requireActivity(),
            backStackEntryDelegate.value.defaultViewModelProviderFactory
        )
    }
}
