/*
 * Returns the default creation extras of a lazily resolved back stack entry, which is resolved on
 * the first call rather than at construction.
 */
package sg.zentanix.fragment

import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class NavGraphCreationExtrasProvider(
  private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
  override fun invoke(): CreationExtras = backStackEntry.value.defaultViewModelCreationExtras
}
