/*
 * Builds a Hilt ViewModel factory on demand from the host activity and the default factory of a
 * lazily resolved back stack entry.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> ViewModelProvider.Factory {

    /**
     * requireActivity throws unless the fragment is attached, so this must run after attachment.
     */
    override fun invoke(): ViewModelProvider.Factory =
        HiltViewModelFactory.createInternal(
            fragment.requireActivity(),
            backStackEntryDelegate.value.defaultViewModelProviderFactory
        )

}
