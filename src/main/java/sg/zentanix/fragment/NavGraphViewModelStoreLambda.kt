package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import o.FP
import o.Hi

internal class NavGraphViewModelStoreLambda(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> Hi {

    /**
     * The store comes from the back-stack entry held in the delegate, not the fragment.
     */
    override fun invoke(): Hi = FP.c(backStackEntryDelegate).viewModelStore
}
