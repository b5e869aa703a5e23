package o

import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import com.google.android.material.navigation.NavigationBarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.fragment.HomeFragment
import sg.zentanix.fragment.secureGeneralDbInMemory
import sg.zentanix.sp.R

@RunWith(RobolectricTestRunner::class)
class MainNavigationActivityTest {
    init {
        // The MyInfo cache in Room's in-memory form: SQLCipher has no host build.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SecureMyInfoDB::class.java).build()
        SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
        secureGeneralDbInMemory()
    }

    @Test
    fun startsWithItsTabs() {
        val controller = Robolectric.buildActivity(MainNavigationActivity::class.java)
        // The home tab's start screen (sg.zentanix.fragment.HomeFragment), made by the tab's host and
        // injected by the app's fragment graph, asks for its view model as it is created; the view
        // model reads the secure preferences through a class named only in hidden form (534, 5, 0),
        // so the screen stops there, inside the activity's onCreate, as the code does without it.
        val failure = runCatching { controller.setup() }.exceptionOrNull()
        assertTrue("$failure", generateSequence(failure) { it.cause }.any { it is ClassNotFoundException && "(534, 5, 0)" in it.message.orEmpty() })
        val activity = controller.get()
        // injected by the app's graph through its base (o.ByteBufferSizeNoTag)
        assertNotNull(activity.sharedPreferences)
        val bar = (activity.navHost.get() as MainNavigationBinding).bottomNavigationView
        assertEquals(4, bar.menu.size())
        // the tabs' stand-in icons are alike: each tab shows its word
        assertEquals(NavigationBarView.LABEL_VISIBILITY_LABELED, bar.labelVisibilityMode)
        assertEquals(R.id.homeFragment, bar.selectedItemId)
        val home = (activity.supportFragmentManager.findFragmentByTag("R.navigation.home_navigation") as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val graph = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        assertSame(graph.localAuthManager, home.localAuthManager)
        assertSame(graph.appStore, home.appStore)
        // the home tab's host is made first and its screen stops the activity's onCreate: the code ends there
        assertNull(activity.supportFragmentManager.findFragmentByTag("R.navigation.qr_scan_navigation"))
    }
}
