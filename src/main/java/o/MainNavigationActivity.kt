package o

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData as IntentLauncher
import com.google.android.material.badge.BadgeDrawable
import sg.zentanix.sp.R

class MainNavigationActivity : ByteBufferSizeNoTag(), NavigationCallbacks.Listener {
    private var badgeDrawable: BadgeDrawable? = null
    private val queueItemFactory = IntentLauncher<Intent>()

    @JvmField
    val navHost = LazyBinding { DataBindingUtil.setContentView<MainNavigationBinding>(this, R.layout.main_navigation) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBottomNavigationBar()
    }

    private fun setupBottomNavigationBar() {
        // Navigation graph, menu item id and fragment tag of each tab
        val navConfigs = listOf(
        NavEntry(R.navigation.home_navigation, R.id.homeFragment, "R.navigation.home_navigation"),
        NavEntry(R.navigation.qr_scan_navigation, R.id.qrFragment, "R.navigation.qr_scan_navigation"),
        NavEntry(R.navigation.myinfo_navigation, R.id.myInfoFragment, "R.navigation.myinfo_navigation"),
        NavEntry(R.navigation.included_inbox_navigation, R.id.includedInboxFragment, "R.navigation.included_inbox_navigation")
        )

        val multiGraphNavHost = navHost.get() as MainNavigationBinding

        val navigationBarView = multiGraphNavHost.bottomNavigationView

        val toID = supportFragmentManager

        val navIntent = intent
        // Reset before the loop so the first-tab graph id is only what the index 0 pass stores,
        // never one left from an earlier setup.
        navigationBarView.setFirstFragmentGraphId(0)

        // Obtain a navigation controller for each graph
        navConfigs.forEachIndexed { index, config ->
        val graphID = config.fragmentTag
        val navInformationID = config.navGraphId
        val navHostFragment = NavHostBackStackListener.obtainNavHostFragment(
            toID, graphID, navInformationID, R.id.nav_host_fragment_home, navIntent
        )

        val navController = navHostFragment.navController
        // The maps are keyed by this controller's graph id, not by the navigation resource id in
        // NavEntry.
        val graphId = navController.graph.id
        if (index == 0) {
            navigationBarView.setFirstFragmentGraphId(graphId)
        }

        // Remember the current destination when it is not the start of the graph
        val currentDestinationId = navController.currentDestination?.id
        // Only a destination other than the graph's start is stored, so a tab still at its start
        // has no entry in this map.
        if (currentDestinationId != null && navController.graph.startDestinationId != currentDestinationId) {
            navigationBarView.graphIdToDestinationIdMap.put(graphId, currentDestinationId);
        }

        // Map the graph id to the menu item id
        navigationBarView.graphIdToItemIdMap.put(graphId, config.menuItemId);

        // Map the menu item id to its fragment tag
        navigationBarView.graphIdToTagMap.put(config.menuItemId, graphID);

        // Attach the selected tab's fragment and detach the others
        if (navigationBarView.getSelectedItemId() == config.menuItemId) {
            // commitNow runs each attach or detach before the next tab, so the maps and the
            // fragment state are complete once the loop ends.
            navigationBarView.selectedNavController.value = navHostFragment.navController
            val transaction = toID.beginTransaction().attach(navHostFragment)
            // Only the first tab's host becomes the primary navigation fragment, and only when it
            // is the selected tab.
            if (index == 0) {
                transaction.setPrimaryNavigationFragment(navHostFragment)
            }
            transaction.commitNow()
        } else {
            toID.beginTransaction().detach(navHostFragment).commitNow()
        }
    }

        // Tag of the currently selected item
        val selectedItemId = navigationBarView.graphIdToTagMap.get(navigationBarView.getSelectedItemId())

        navigationBarView.setSelectedItemTag(selectedItemId);

        val firstFragTag = navigationBarView.graphIdToItemIdMap.get(navigationBarView.graphId)
        // Stays null when the first graph id has no menu item in the map.
        navigationBarView.setFirstFragmentTag(firstFragTag?.let { it1 -> navigationBarView.graphIdToTagMap.get(it1 ) })

        // Whether the selected item is the first fragment
        val navGraphId = navigationBarView.selectedTag // Tag of the selected item
        val id = navigationBarView.fragmentTag // Tag of the first fragment

        // Also true when both tags are null.
        val flipFlop = navGraphId == id

      navigationBarView.setOnFirstFragment(flipFlop)

        navigationBarView.setOnNavigationItemReselectedListener(
            ItemSelectedListener(
                navigationBarView.graphIdToTagMap, toID, navigationBarView.graphIdToDestinationIdMap
           )
        )

        // Switch tabs when an item is selected; set before the deep link step, whose tab switch
        // goes through it
        (navHost.get() as MainNavigationBinding).bottomNavigationView.setOnNavigationItemSelectedListener(
            OnNavItemSelectedListener(
                this
            )
        )

        // Handle a deep link from the launching intent
        navConfigs.forEach { config ->
        val graphName = config.fragmentTag
        val navInfoId = config.navGraphId
        // Each host is looked up again by the same tag, container and intent as in the first loop.
        val navHostFragment = NavHostBackStackListener.obtainNavHostFragment(
        toID, graphName, navInfoId, R.id.nav_host_fragment_home, navIntent
    )

    val selectedMenuItemId = navigationBarView.getSelectedItemId()
    if (navHostFragment.navController.handleDeepLink(navIntent)) {

        val deepLinkItemId = navigationBarView.graphIdToItemIdMap.get(navHostFragment.navController.graph.id)
        if (selectedMenuItemId != deepLinkItemId) {
            if (deepLinkItemId > 0)
                navigationBarView.setSelectedItemId(deepLinkItemId)
        }
    }
}

        // Listen for back stack changes
        val ie = NavHostBackStackListener(navigationBarView, toID)
        toID.addOnBackStackChangedListener(ie)

        val navigationBarView3  = navigationBarView.selectedNavController


        // Observing with this activity ties the listener to its lifecycle.
        navigationBarView3.observe(this, ResumeListener(this))
    }
}
