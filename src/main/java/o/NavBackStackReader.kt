package o

import kotlin.jvm.internal.Lambda

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

// Returns the back stack entry of a fixed destination from the fragment's nav controller.
class NavBackStackReader(private var fragment: Fragment) : Lambda<Any>(0), () -> Any {
    private var destinationId: Int = 2131362885

    /**
     * getBackStackEntry throws when this destination is absent from the back stack; it never
     * returns null.
     */
    override fun invoke(): Any {
        return NavHostFragment.findNavController(fragment).getBackStackEntry(destinationId)
    }
}
