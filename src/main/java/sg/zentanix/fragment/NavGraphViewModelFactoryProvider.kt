/*
 * Builds a Hilt view-model factory for graph-scoped view models from the host activity and the
 * lazily resolved back stack entry's default factory; requireActivity throws if detached.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

internal class NavGraphViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        HiltViewModelFactory.createInternal(
            fragment.requireActivity(),
            backStackEntryDelegate.value.defaultViewModelProviderFactory
        )
}
