package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import o.FP
import o.FQ
import o.Hd

// Builds the Hilt view model factory on top of the back stack entry's default factory.
class HiltNavGraphViewModelFactory(
    private val fragment: Fragment,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> Hd.d {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so invoke
     * this only after attachment.
     */
    override fun invoke(): Hd.d = FQ.b(
        fragment.requireActivity(),
        FP.c(backStackEntryDelegate).defaultViewModelProviderFactory
    )
}
