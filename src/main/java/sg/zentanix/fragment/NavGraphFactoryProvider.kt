package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import o.FP
import o.FQ
import o.ViewModelProvider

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
        FQ.b(
            fragment.requireActivity(),
            FP.c(backStackEntryDelegate).defaultViewModelProviderFactory,
        )
}
