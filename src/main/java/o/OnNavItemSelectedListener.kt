package o

import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Switches the bottom navigation's tabs: the chosen tab's host is attached and made primary, the
 * others detached, on the back stack of the first tab; nothing happens once the state is saved.
 */
class OnNavItemSelectedListener(private val activity: MainNavigationActivity) :
    BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isStateSaved) {
            return false
        }
        val navigationBarView = (activity.navHost.get() as MainNavigationBinding).bottomNavigationView
        val newlySelectedItemTag = navigationBarView.graphIdToTagMap.get(item.itemId)
        if (navigationBarView.selectedTag == newlySelectedItemTag) {
            return false
        }
        val firstFragmentTag = navigationBarView.fragmentTag
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
        if (firstFragmentTag != newlySelectedItemTag) {
            val transaction = fragmentManager.beginTransaction()
                .attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)
            for (index in 0 until navigationBarView.graphIdToTagMap.size()) {
                val tag = navigationBarView.graphIdToTagMap.valueAt(index)
                if (tag != newlySelectedItemTag) {
                    fragmentManager.findFragmentByTag(tag)?.let { transaction.detach(it) }
                }
            }
            transaction.addToBackStack(firstFragmentTag).setReorderingAllowed(true).commit()
        }
        navigationBarView.setSelectedItemTag(newlySelectedItemTag)
        navigationBarView.setOnFirstFragment(newlySelectedItemTag == firstFragmentTag)
        navigationBarView.selectedNavController.value = selectedFragment.navController
        return true
    }
}
