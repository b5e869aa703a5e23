package o

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** Looks up the back stack entry of the navigation graph. */
class SecondNavGraphEntryProvider(private val fragment: Fragment) : Lambda<Any?>(0), () -> Any? {
    // Navigation graph id
    private val navGraphId = 2131363215

    override fun invoke(): Any? {
        // Throws IllegalStateException if no NavController is reachable from this fragment or its
        // parents.
        val navController = NavHostFragment.findNavController(fragment)
        return navController.getBackStackEntry(navGraphId)
    }
}
