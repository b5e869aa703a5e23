/*
 * Wraps a back stack lookup as a zero-argument function, which finds the fragment's nav controller
 * again on each call.
 */
package o



import kotlin.jvm.internal.Lambda
import sg.zentanix.sp.R
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Looks up the back stack entry of a fixed destination.
 */
class ActionEntryLambda(private val fragment: Fragment) : Lambda<Any?>(0), () -> Any? {
    private val resId = R.id.isController__entry

    override fun invoke(): Any? {
        // Throws if that destination is not currently on the back stack.
        val action = NavHostFragment.findNavController(
            fragment,
        ).getBackStackEntry(
            resId,
        )
        return action
    }
}
