/*
 * On each call, returns the back stack entry for one fixed destination from the fragment's
 * navigation controller.
 */
package o

import sg.zentanix.sp.R
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.Lambda

class BackStackEntryProducer(private val fragment: Fragment) : Lambda<NavBackStackEntry?>(0), () -> NavBackStackEntry? {
   private val destinationId = R.id.previousScreenName

   override fun invoke(): NavBackStackEntry? {
      // Throws when that destination is absent from the back stack.
      return NavHostFragment.findNavController(fragment).getBackStackEntry(this.destinationId)
   }
}
