/*
 * Supplies CreationExtras for a ViewModel scoped to a navigation back-stack entry, which resolves
 * lazily on first call.
 */
package sg.zentanix.sgnotify.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasProducer(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : () -> CreationExtras {
    private val extrasProducer: Function0<CreationExtras?>? = null

    fun getCreationExtras(): CreationExtras {

        // Non-null extras from extrasProducer take precedence. Otherwise the entry's default
        // extras are used.
        val extras = extrasProducer?.let { it() }
        if (extras != null) {
            return extras
        }
        return backStackEntryDelegate.value.defaultViewModelCreationExtras
    }

    override fun invoke(): CreationExtras {
        return getCreationExtras()
    }
}
