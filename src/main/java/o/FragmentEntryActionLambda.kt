package o

import kotlin.jvm.internal.Lambda

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment

/** Looks up the back stack entry of a fixed destination in the fragment's nav controller. */
class FragmentEntryActionLambda(private val fragment: Fragment) : Lambda<NavBackStackEntry>(0), () -> NavBackStackEntry {
    private val navId: Int = 2131363215

    override fun invoke(): NavBackStackEntry {
        // getBackStackEntry throws IllegalArgumentException unless navId is currently on the back
        // stack.
        return NavHostFragment.findNavController(fragment).getBackStackEntry(navId)
    }
}
