package o

import android.util.SparseArray
import android.util.SparseIntArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * A reselected tab goes back to the start of its graph; the tab's remembered destination is dropped,
 * as a tab at its start has none.
 */
class ItemSelectedListener(
    private val graphIdToTagMap: SparseArray<String>,
    private val fragmentManager: FragmentManager,
    private val graphIdToDestinationIdMap: SparseIntArray
) : BottomNavigationView.OnNavigationItemReselectedListener {

    override fun onNavigationItemReselected(item: MenuItem) {
        val selectedFragment = fragmentManager.findFragmentByTag(graphIdToTagMap.get(item.itemId)) as NavHostFragment
        val navController = selectedFragment.navController
        navController.popBackStack(navController.graph.startDestinationId, false)
        graphIdToDestinationIdMap.delete(navController.graph.id)
    }
}
