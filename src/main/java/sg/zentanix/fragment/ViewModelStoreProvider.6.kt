/*
 * Gives the ViewModelStore of a lazily resolved back stack entry, so stored ViewModels live as
 * long as that entry.
 */
package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class ViewModelStoreProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        backStackEntryDelegate.value.viewModelStore

}
