package sg.zentanix.fragment

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry


// Supplies the default creation extras of the navigation graph's back stack entry.
class FacialBioOnboardingViewModelGraphExtras (
private val backStackEntryDelegate: kotlin.Lazy<NavBackStackEntry> ) : kotlin.jvm.functions.Function0<CreationExtras> {
  /**
   * Reading the lazy value resolves the back stack entry. The extras come from that entry, not
   * from this fragment.
   */
  override fun invoke(): CreationExtras = backStackEntryDelegate.value.defaultViewModelCreationExtras
}
