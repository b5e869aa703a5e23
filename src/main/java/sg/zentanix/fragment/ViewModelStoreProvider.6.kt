package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import o.FP
import o.Hi

class ViewModelStoreProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> Hi {

    /**
     * The delegate is touched only when invoked, never at construction.
     */
    override fun invoke(): Hi =
        FP.c(backStackEntryDelegate).viewModelStore

}
