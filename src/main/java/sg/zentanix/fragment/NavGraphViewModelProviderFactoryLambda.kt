/*
 * Builds a Hilt ViewModel factory for the host activity that wraps the default factory of the
 * lazily resolved back stack entry. Both lookups happen on each call and need the fragment
 * attached.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

internal class NavGraphViewModelProviderFactoryLambda(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = HiltViewModelFactory.createInternal(
        fragment.requireActivity(),
        backStackEntryDelegate.value.defaultViewModelProviderFactory
    )
}
