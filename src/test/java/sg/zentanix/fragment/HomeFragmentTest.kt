package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import o.MainNavigationActivity
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sg.zentanix.db.SecureMyInfoDB

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    init {
        // The MyInfo cache in Room's in-memory form: SQLCipher has no host build.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SecureMyInfoDB::class.java).build()
        SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
        secureGeneralDbInMemory()
    }

    // The home tab's start screen, made by the tab's navigation host in the main navigation and
    // injected by the app's fragment graph (the shared local-authentication pass, the store); as
    // it is created it asks for its view model, which reads the secure preferences through a class
    // named only in hidden form, so the screen stops there, as the code does without it.
    @Test
    fun theHomeTabMakesItAndItStopsAtItsViewModelsHiddenStore() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val controller = Robolectric.buildActivity(MainNavigationActivity::class.java)
        val failure = runCatching { controller.setup() }.exceptionOrNull()
        var cause = failure
        while (cause != null && cause !is ClassNotFoundException) cause = cause.cause
        assertTrue(failure.toString(), cause != null && "(534, 5, 0)" in cause.message!!)

        val host = controller.get().supportFragmentManager.findFragmentByTag("R.navigation.home_navigation") as NavHostFragment
        val home = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val graph = app.generatedComponent() as AppComponent
        assertSame(graph.localAuthManager, home.localAuthManager)
        assertSame(graph.appStore, home.appStore)
    }
}
