package sg.zentanix.fragment

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry


// Supplies the view model store of the navigation graph's back stack entry.
class FacialBioOnboardingViewModelGraphStore (
private val backStackEntryDelegate: kotlin.Lazy<NavBackStackEntry> ) : kotlin.jvm.functions.Function0<ViewModelStore> {
  /**
   * Reading the lazy value resolves the back stack entry on first use. View models then live as
   * long as that entry.
   */
  override fun invoke(): ViewModelStore = backStackEntryDelegate.value.viewModelStore
}
