package sg.zentanix.fragment

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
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
import sg.zentanix.model.AppState
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.model.EserviceItem
import sg.zentanix.sp.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EServiceMainFragmentTest {
    // The content comes after the first frame: Compose's main dispatcher must run in this test
    // (see resetComposeMainDispatcher).
    @Before
    fun resetDispatcher() = resetComposeMainDispatcher()

    init {
        // The dashboard's view model holds the MyInfo cache: Room's in-memory form, as SQLCipher
        // has no host build.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SecureMyInfoDB::class.java).build()
        SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
    }

    // The e-service screen, the home's "all e-services" destination, opened in the app's
    // navigation host with its view model from the app's view-model graph: it lists the stored
    // e-services that can be opened and, as one is a favourite, adds the favourites tab.
    @Test
    fun itListsTheStoredServicesAndAFavouritesTab() {
        // Compose's main dispatcher outlives each test's looper (see InjectingHost.kt)
        resetComposeMainDispatcher()
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        runBlocking {
            (app.generatedComponent() as AppComponent).generalDb.eServiceDao().insertAll(listOf(
                EserviceItem("Tax", "tax", kickOffUrl = "https://tax.example", isFavourite = true),
                EserviceItem("Housing", "hdb", kickOffUrl = "https://hdb.example"),
            ))
        }
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navController = (host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment).navController
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.fragment_host_navigation)
                .also { it.setStartDestination(R.id.eServiceMainFragment) },
            null,
        )
        val end = System.currentTimeMillis() + 60_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < end) {
            requestComposeLayout(host.window.decorView)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            texts = composeNodes(host.window.decorView).texts()
            if ("Housing" in texts && host.getString(R.string.tabFavourites) in texts) break
        }
        assertTrue(texts.toString(), "Housing" in texts && "Tax" in texts)
        assertTrue(texts.toString(), host.getString(R.string.tabAllShortcuts) in texts && host.getString(R.string.tabFavourites) in texts)
    }

    // A tap on an e-service's tile, as a user taps it, opens that e-service's shortcut flow.
    @Test
    fun aTapOnATileOpensThatServicesFlow() {
        val eServices = (ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent).generalDb.eServiceDao()
        runBlocking { eServices.insertAll(listOf(EserviceItem("Parks", "parks", kickOffUrl = "https://parks.example"))) }
        try {
            val screen = EServiceMainFragment()
            val navController = openOnMainGraph(screen, R.id.homeFragment, R.id.eServiceMainFragment)
            val end = System.currentTimeMillis() + 60_000
            while (System.currentTimeMillis() < end && "Parks" !in composeNodes(screen.requireView()).texts()) {
                requestComposeLayout(screen.requireView())
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            }
            // A touch on the tile's name: the tile's own click takes it (the name's click only reports).
            val at = composeNodes(screen.requireView()).first { "Parks" in listOf(it).texts() }.boundsInWindow.center
            val root = screen.requireActivity().window.decorView
            val time = SystemClock.uptimeMillis()
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals(R.id.eServiceShortcutsFragment, navController.currentDestination!!.id)
            assertEquals("parks", EServiceShortcutsFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).eServiceItem.eServiceId)
        } finally {
            runBlocking { eServices.deleteAllExcept(emptyList()) }
        }
    }

    // While the e-services' kill switch is on, the screen says so in its dialog as it opens; the
    // dialog's button leaves the screen.
    @Test
    fun theKillSwitchDialogLeavesTheScreen() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        app.appStateFlow.value = AppState(killSwitchEServiceState = true)
        try {
            val navController = openOnMainGraph(EServiceMainFragment(), R.id.homeFragment, R.id.eServiceMainFragment)
            val button = app.app.getString(R.string.eServiceKillSwitchPositive).uppercase()
            val end = System.currentTimeMillis() + 60_000
            var dialog = dialogNodes()
            while (System.currentTimeMillis() < end && button !in dialog.texts()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                dialog = dialogNodes()
            }
            assertTrue(dialog.texts().toString(), app.app.getString(R.string.eServiceKillSwitchTitle) in dialog.texts())
            dialog.click(button)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(R.id.homeFragment, navController.currentDestination!!.id)
        } finally {
            app.appStateFlow.value = AppState()
        }
    }

    private fun dialogNodes() = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { d -> d.window?.decorView?.let(::allComposeNodes).orEmpty() }
}
