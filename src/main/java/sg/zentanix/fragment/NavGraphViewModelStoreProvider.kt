package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import o.FP
import o.Hi

/**
 * Taking a Lazy rather than an entry keeps construction from forcing the lookup.
 */
internal class NavGraphViewModelStoreProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<Hi> {
    override fun invoke(): Hi = FP.c(backStackEntryDelegate).viewModelStore
}
