package app

import kotlin.jvm.internal.Lambda
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

class BackStackEntryLambda(private val fragment: Fragment) : Lambda<Any>(0), () -> Any {
    // id of the destination whose back stack entry is looked up
    private var destinationId: Int = 2131362924

    override fun invoke(): Any {
        // Throws IllegalArgumentException when no entry for destinationId is on the back stack.
        return NavHostFragment.findNavController(this.fragment).getBackStackEntry(this.destinationId)
    }
}
