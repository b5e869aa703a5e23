package sg.zentanix.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry

import o.HiltViewModelFactory
import o.ViewModelProvider.Factory

// Wraps the back stack entry's default factory in a Hilt-aware factory.
class FacialBioOnboardingViewModelGraphFactory (
private val fragment: Fragment,
private val backStackEntryDelegate: kotlin.Lazy<NavBackStackEntry> ) : kotlin.jvm.functions.Function0<Factory> {
  /**
   * requireActivity throws if the fragment is not attached. The entry's own factory is wrapped,
   * not replaced.
   */
  override fun invoke(): Factory = HiltViewModelFactory.create(fragment.requireActivity(),
        backStackEntryDelegate.value.defaultViewModelProviderFactory)
}
