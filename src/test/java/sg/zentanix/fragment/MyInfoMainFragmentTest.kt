package sg.zentanix.fragment

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.NdiApplication
import com.squareup.moshi.Moshi
import common.MyInfoState
import kotlinx.coroutines.runBlocking
import o.NavHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.ResourceIds
import sg.zentanix.core.model.MyInfoCard
import sg.zentanix.core.model.MyInfoCategory
import sg.zentanix.core.model.MyInfoHomeScreenResponse
import sg.zentanix.core.model.MyInfoHomeScreenResponseJsonAdapter
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.model.MyInfoRawPersonData
import sg.zentanix.sp.R
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class MyInfoMainFragmentTest {
    @Before
    fun setUp() = resetComposeMainDispatcher()

    // The MyInfo profile's main screen, opened in the app's navigation host with its view model
    // from the app's view-model graph: its first fetch asks the secure preferences whether MyInfo
    // is on, and their storage provider is named only in hidden form, so it fails there, as the
    // code does. Its "continue with what is kept" choice then shows the cached main category
    // (row 10, whose time the screen shows as its last update); its refresh goes to MyInfo.
    @Test
    fun theFirstFetchStopsAtTheHiddenStoreAndTheCachedCategoryShows() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        // Room's in-memory forms in place of the SQLCipher databases (no host build of SQLCipher).
        SecureGeneralDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
            .set(null, Room.inMemoryDatabaseBuilder(app, SecureGeneralDB::class.java).build())
        val db = Room.inMemoryDatabaseBuilder(app, SecureMyInfoDB::class.java).build().also {
            SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, it)
        }
        val card = MyInfoCard("Profile", 2, 1, listOf(MyInfoCategory("Personal", R.drawable.ic_menu_item, 3, null)), null, null, null)
        val cached = MyInfoHomeScreenResponse("Y", false, listOf(card), emptyList(), System.currentTimeMillis() + 60_000)
        runBlocking {
            db.getRawPersonDao().savePersonData(
                MyInfoRawPersonData(MyInfoHomeScreenResponseJsonAdapter(Moshi.Builder().build()).toJson(cached), true, 0, 10, false)
            )
        }

        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        val failure = assertThrows(ClassNotFoundException::class.java) {
            navHost.navController.setGraph(
                navHost.navController.navInflater.inflate(R.navigation.fragment_host_navigation)
                    .also { it.setStartDestination(R.id.myInfoMainFragment) },
                null,
            )
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertTrue(failure.message, failure.message!!.startsWith("hidden class name"))

        val viewModel = navHost.childFragmentManager.fragments.filterIsInstance<MyInfoMainFragment>().single().viewModel
        viewModel.refreshCachedData()
        val end = System.currentTimeMillis() + 30_000
        while ((viewModel.getCurrentState()?.first != MyInfoState.ContentState || viewModel.observePersonCards().value == null) &&
            System.currentTimeMillis() < end
        ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        assertEquals(MyInfoState.ContentState, viewModel.getCurrentState()?.first)
        assertEquals(listOf("Personal"), viewModel.observePersonCards().value!!.single().categories!!.map { it.label })

        // Its view made again with the content kept (as on coming back from one of its menu's screens):
        // the title bar now offers the menu, whose icons Compose paints from their drawables.
        val screen = navHost.childFragmentManager.fragments.filterIsInstance<MyInfoMainFragment>().single()
        navHost.childFragmentManager.beginTransaction().detach(screen).commitNow()
        navHost.childFragmentManager.beginTransaction().attach(screen).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val menu = composeNodes(screen.requireView()).mapNotNull { it.config.getOrNull(SemanticsProperties.ContentDescription) }.flatten()
        assertTrue(menu.toString(), host.getString(ResourceIds.StringIds.MYINFO_GROUP_TITLE) in menu)

        // The menu's refresh clears the kept main category and fetches it from MyInfo again: the
        // fetch asks the secure preferences for the user, whose provider is named only in hidden
        // form, so it fails there and the screen shows the error.
        val logged = ConcurrentLinkedQueue<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged.add(message) }
        }
        Timber.plant(tree)
        try {
            viewModel.loadCategoryList()
            val failed = System.currentTimeMillis() + 30_000
            while (viewModel.getCurrentState()?.first !is MyInfoState.ErrorState && System.currentTimeMillis() < failed) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            }
            assertTrue(viewModel.getCurrentState().toString(), viewModel.getCurrentState()?.first is MyInfoState.ErrorState)
            assertTrue(logged.toString(), logged.any { "networkFetchMyInfoPersonData" in it && "named only in hidden form" in it })
            assertEquals(null, runBlocking { db.getRawPersonDao().getPersonData(10) })
        } finally {
            Timber.uproot(tree)
        }

        // Its consent item opens the consent screen; the answer that screen sends back once the
        // user has confirmed it goes to the view model's consent update, which first checks the
        // user's certificate through a class named only in hidden form, so it stops there.
        screen.startFragmentResultListener("MYINFO_USER_SELECTED_CONSENT")
        navHost.navController.navigate(MyInfoMainFragmentDirections.actionMyInfoMainFragmentToMyInfoConsentFragment())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val consent = navHost.childFragmentManager.fragments.filterIsInstance<MyInfoConsentFragment>().single()
        val stop = assertThrows(ClassNotFoundException::class.java) {
            consent.handleAuthenticationState(true)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertTrue(stop.message, stop.message!!.startsWith("hidden class name"))
        assertTrue(stop.stackTrace.any { it.methodName == "updateConsentAndReFetch" })
    }
}
