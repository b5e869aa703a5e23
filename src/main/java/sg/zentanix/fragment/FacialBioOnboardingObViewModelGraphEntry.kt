package sg.zentanix.fragment

import androidx.navigation.fragment.findNavController
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry


// Looks up the back stack entry of the given navigation graph.
class FacialBioOnboardingObViewModelGraphEntry (
private val fragment: Fragment,
@IdRes private val navGraphId: Int ) : kotlin.jvm.functions.Function0<NavBackStackEntry> {
  /**
   * Navigation throws IllegalArgumentException when navGraphId is not on the current back stack.
   */
  override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(
        navGraphId)
}
