package sg.zentanix.sgnotify.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import auth.LambdaBase
import auth.Producer

// Supplies the back stack entry of the navigation graph that owns the shared view model.
class NavGraphEntryProvider(private val fragment: Fragment) : LambdaBase(0), Producer {
    companion object {
        private const val SetupFragment = 2131362615
    }

    /**
     * This id must name a graph that is on the back stack when invoke runs.
     */
    private val navGraphId = SetupFragment


    override fun invoke(): Any {
        val navController = NavHostFragment.findNavController(fragment)
        val graphId = navGraphId
        // getBackStackEntry throws IllegalArgumentException if that graph is not on the back
        // stack.
        val entry: NavBackStackEntry = navController.getBackStackEntry(graphId)
        return entry
    }
}
