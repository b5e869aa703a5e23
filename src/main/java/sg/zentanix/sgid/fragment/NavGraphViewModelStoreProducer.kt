/*
 * Returns the back stack entry's view model store, resolving the lazy delegate only on first call
 * and reusing it afterwards.
 */
package sg.zentanix.sgid.fragment

import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import androidx.lifecycle.ViewModelStore as Hi

class NavGraphViewModelStoreProducer(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) :
    () -> Hi {
    override fun invoke(): Hi {
        return this.backStackEntryDelegate.value.viewModelStore
    }
}
