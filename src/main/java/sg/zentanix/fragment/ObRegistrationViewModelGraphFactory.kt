/*
 * Creates a Hilt view model factory from the host activity and the graph entry's default factory,
 * so the view models it builds are injected and tied to the graph. requireActivity throws when the
 * fragment is not attached.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

internal class ObRegistrationViewModelGraphFactory(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return HiltViewModelFactory(fragment.requireActivity(), backStackEntryDelegate.value.defaultViewModelProviderFactory)
    }
}
