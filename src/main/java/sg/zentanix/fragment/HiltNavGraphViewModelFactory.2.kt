package sg.zentanix.fragment

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

// Builds the Hilt view model factory on top of the back stack entry's default factory.
class HiltNavGraphViewModelFactory(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so invoke
     * this only after attachment.
     */
    override fun invoke(): ViewModelProvider.Factory = HiltViewModelFactory.createInternal(
        fragment.requireActivity(),
        backStackEntryDelegate.value.defaultViewModelProviderFactory
    )
}
