package sg.zentanix.fragment

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import kotlinx.coroutines.runBlocking
import o.NavHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.model.EserviceItem
import sg.zentanix.sp.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EServiceEditFavouritesFragmentTest {
    @Before
    fun setUp() {
        resetComposeMainDispatcher()
        // The dashboard's view model holds the MyInfo cache: Room's in-memory form (no host SQLCipher).
        SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .set(null, Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SecureMyInfoDB::class.java).build())
    }

    // The favourites' editing screen, entered through eservice_nav_graph (the e-service view model
    // scoped to that graph, from the app's view-model graph): it lists the stored e-services under
    // its search bar, and a tap marks one as a new favourite.
    @Test
    fun itListsTheServicesAndATapMarksANewFavourite() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        // GeneralDB is one instance for the whole JVM: the rows are removed again at the end.
        val eServices = (app.generatedComponent() as AppComponent).generalDb.eServiceDao()
        try {
            check(app, eServices)
        } finally {
            runBlocking { eServices.deleteAllExcept(emptyList()) }
        }
    }

    private fun check(app: NdiApplication, eServices: o.EServiceDao) {
        runBlocking {
            eServices.insertAll(listOf(
                EserviceItem("Parks", "parks", kickOffUrl = "https://parks.example"),
                EserviceItem("Library", "library", kickOffUrl = "https://library.example"),
            ))
        }
        val host = openEditFavourites("Library")
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        val texts = composeNodes(host.window.decorView).texts()
        assertEquals(R.id.eServiceEditFavouritesFragment, navHost.navController.currentDestination?.id)
        assertTrue(texts.toString(), "Library" in texts && "Parks" in texts && host.getString(R.string.search_favourites) in texts)

        composeNodes(host.window.decorView).click("Library")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val screen = navHost.childFragmentManager.fragments.filterIsInstance<EServiceEditFavouritesFragment>().single()
        assertEquals(listOf("library"), screen.newFavouriteIds.toList())
        assertTrue(host.getString(R.string.new_favourite_label) in composeNodes(host.window.decorView).texts())
    }

    // The user's stored favourites (here the one the server marked) are ticked as the screen opens:
    // its editable list is seeded from them once they arrive (SyncFavouriteIdsEffect).
    @Test
    fun theStoredFavouritesAreTickedAsItOpens() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val eServices = (app.generatedComponent() as AppComponent).generalDb.eServiceDao()
        try {
            runBlocking {
                eServices.insertAll(listOf(
                    EserviceItem("Parks", "parks", kickOffUrl = "https://parks.example", isFavourite = true),
                    EserviceItem("Library", "library", kickOffUrl = "https://library.example"),
                ))
            }
            val host = openEditFavourites("Library")
            val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
            val screen = navHost.childFragmentManager.fragments.filterIsInstance<EServiceEditFavouritesFragment>().single()
            assertEquals(listOf("parks"), screen.newFavouriteIds.toList())
            assertTrue(host.getString(R.string.new_favourite_label) in composeNodes(host.window.decorView).texts())
        } finally {
            runBlocking { eServices.deleteAllExcept(emptyList()) }
        }
    }

    /** Opens eservice_nav_graph in the app's nav host activity and waits until the list shows [name]. */
    private fun openEditFavourites(name: String): NavHostActivity {
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        navHost.navController.setGraph(
            navHost.navController.navInflater.inflate(R.navigation.fragment_host_navigation)
                .also { it.setStartDestination(R.id.eservice_nav_graph) },
            null,
        )
        // The list comes after the first frame (the view model's database flow is collected), and
        // may come after the first layout too.
        resetComposeMainDispatcher()
        val end = System.currentTimeMillis() + 60_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < end && name !in texts) {
            requestComposeLayout(host.window.decorView)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            texts = composeNodes(host.window.decorView).texts()
        }
        return host
    }
}
