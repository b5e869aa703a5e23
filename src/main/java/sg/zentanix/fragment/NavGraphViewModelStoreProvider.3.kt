/*
 * Supplies the view model store of a lazily resolved back stack entry, so view models live as long
 * as that entry.
 */
package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.ViewModelStore
import kotlin.Lazy

internal class NavGraphViewModelStoreProvider(
  private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
