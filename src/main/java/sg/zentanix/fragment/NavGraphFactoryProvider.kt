package sg.zentanix.fragment

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

/**
 * Lambda that returns the [ViewModelProvider.Factory] for the nav graph view models,
 * built from the host activity and the back stack entry's default factory.
 */
class NavGraphFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws IllegalStateException if this runs while the fragment is not attached
     * to an activity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        HiltViewModelFactory.createInternal(
            fragment.requireActivity(),
            backStackEntryDelegate.value.defaultViewModelProviderFactory,
        )
}
