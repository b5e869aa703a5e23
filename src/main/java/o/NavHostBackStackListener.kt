package o

import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

/**
 * The bottom navigation's back stack listener: when the back stack leaves the first tab's entry, the
 * first tab is selected again; a selected graph left with no current destination is reset to its start.
 */
class NavHostBackStackListener(
    private val navigationBarView: BottomNavView,
    private val fragmentManager: FragmentManager
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        if (!navigationBarView.firstFragment && !isOnBackStack(navigationBarView.fragmentTag)) {
            navigationBarView.selectedItemId = navigationBarView.graphIdToItemIdMap.get(navigationBarView.graphId)
        }
        navigationBarView.selectedNavController.value?.let { controller ->
            if (controller.currentDestination == null) {
                controller.navigate(controller.graph.id)
            }
        }
    }

    private fun isOnBackStack(backStackName: String?): Boolean {
        for (index in 0 until fragmentManager.backStackEntryCount) {
            if (fragmentManager.getBackStackEntryAt(index).name == backStackName) {
                return true
            }
        }
        return false
    }

    companion object {
        /** The tab's host fragment found by its tag, or made on its graph (the intent's extras as the start's arguments) and added. */
        @JvmStatic
        fun obtainNavHostFragment(
            fragmentManager: FragmentManager,
            fragmentTag: String,
            navGraphId: Int,
            containerId: Int,
            intent: Intent?
        ): NavHostFragment {
            (fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?)?.let { return it }
            val navHostFragment = NavHostFragment.create(navGraphId, intent?.extras)
            fragmentManager.beginTransaction()
                .add(containerId, navHostFragment, fragmentTag)
                .commitNow()
            return navHostFragment
        }
    }
}
