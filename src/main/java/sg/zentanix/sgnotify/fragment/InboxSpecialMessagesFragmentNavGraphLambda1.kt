package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import o.LambdaBase
import o.Producer

/**
 * Resolves the back stack entry of the navigation graph that scopes the shared view models.
 */
class InboxSpecialMessagesFragmentNavGraphLambda1(
    internal val fragment: Fragment
) : LambdaBase(0), Producer {
    /**
     * Throws if this graph is not on the back stack, so invoke only while the fragment is inside
     * it.
     */
    internal val navGraphId: Int = 2131362615

    override fun invoke(): Any? {
        val navController = NavHostFragment.findNavController(fragment)
        return navController.getBackStackEntry(navGraphId)
    }
}
