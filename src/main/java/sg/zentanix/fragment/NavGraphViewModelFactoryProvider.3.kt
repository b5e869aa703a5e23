/*
 * Builds a Hilt view model factory for view models scoped to a navigation back stack entry, with
 * the entry's default factory as delegate.
 */
package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

internal class NavGraphViewModelFactoryProvider(
  private val fragment: Fragment,
  private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
      // A new factory is created on every call, and requireActivity throws when the fragment is
      // not attached.
      val hiltViewModelFactory =
          HiltViewModelFactory(
              fragment.requireActivity(),
              backStackEntry.value.defaultViewModelProviderFactory
          )
    return hiltViewModelFactory
  }
}
