package sg.zentanix.fragment

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

/**
 * Provides the view model factory built from the host activity and the default factory
 * of the lazily resolved [NavBackStackEntry].
 */
class NavGraphViewModelFactory(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so call only
     * while attached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        HiltViewModelFactory.createInternal(
            fragment.requireActivity(),
            backStackEntryDelegate.value.defaultViewModelProviderFactory
        )
}
