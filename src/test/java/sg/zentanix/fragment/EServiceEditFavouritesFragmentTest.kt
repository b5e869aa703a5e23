package sg.zentanix.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.shadows.ShadowDialog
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
    // its search bar, and a tap marks one as a new favourite and turns the toolbar's Save enabled
    // (createMenuItems in the screen's scaffold).
    @Test
    fun itListsTheServicesAndATapMarksANewFavourite() = withServices {
        val host = openEditFavourites("Library")
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        val texts = composeNodes(host.window.decorView).texts()
        assertEquals(R.id.eServiceEditFavouritesFragment, navHost.navController.currentDestination?.id)
        assertTrue(texts.toString(), "Library" in texts && "Parks" in texts && host.getString(R.string.search_favourites) in texts)
        assertTrue(saveEnabled(host) == false)
        composeNodes(host.window.decorView).click("Library")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(listOf("library"), editScreen(host).newFavouriteIds.toList())
        assertTrue(host.getString(R.string.new_favourite_label) in composeNodes(host.window.decorView).texts())
        assertTrue(saveEnabled(host) == true)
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

    // Back with edits asks first (the unsaved-changes dialog, Save as its positive button); its
    // Discard leaves the screen without saving.
    @Test
    fun backWithEditsAsksAndDiscardLeaves() = withServices {
        val host = openEditFavourites("Library")
        composeNodes(host.window.decorView).click("Library")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        host.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val screen = editScreen(host)
        assertEquals(host.getString(R.string.unsaved_changes_title), screen.dialogState?.value?.dialogTitle)
        assertEquals(host.getString(R.string.save), screen.dialogState?.value?.positiveText)
        val dialog = dialogRoot()
        assertTrue(shownTexts(dialog).toString(), host.getString(R.string.unsaved_changes_message) in shownTexts(dialog))
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { nodes += n; n.children.forEach(::walk) }
        walk((dialog as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        nodes.click(host.getString(R.string.discard).uppercase())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        assertTrue(navHost.navController.currentDestination?.id != R.id.eServiceEditFavouritesFragment)
    }

    private fun withServices(block: () -> Unit) {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val eServices = (app.generatedComponent() as AppComponent).generalDb.eServiceDao()
        try {
            runBlocking {
                eServices.insertAll(listOf(
                    EserviceItem("Parks", "parks", kickOffUrl = "https://parks.example"),
                    EserviceItem("Library", "library", kickOffUrl = "https://library.example"),
                ))
            }
            block()
        } finally {
            runBlocking { eServices.deleteAllExcept(emptyList()) }
        }
    }

    private fun editScreen(host: NavHostActivity) =
        (host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<EServiceEditFavouritesFragment>().single()

    /** Whether the toolbar's Save button is enabled (null when it is not shown). */
    private fun saveEnabled(host: NavHostActivity): Boolean? {
        val save = host.getString(R.string.save)
        fun shows(n: SemanticsNode): Boolean =
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(save) ||
                n.children.any(::shows)
        val button = composeNodes(host.window.decorView).lastOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && shows(n)
        } ?: return null
        return !button.config.contains(SemanticsProperties.Disabled)
    }

    /** The root view of the Compose dialog's own window. */
    private fun dialogRoot(): View =
        ShadowDialog.getLatestDialog()!!.window!!.decorView.let { decor ->
            fun find(v: View): View? = when {
                v is RootForTest -> v
                v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
                else -> null
            }
            find(decor)!!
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
            // The list is written off the main thread: its global snapshot is applied here, not
            // left to the Compose dispatcher's next frame.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // The screen's Compose view may not hold its content yet (not yet attached).
            texts = runCatching { composeNodes(host.window.decorView).texts() }.getOrDefault(emptyList())
        }
        return host
    }
}
