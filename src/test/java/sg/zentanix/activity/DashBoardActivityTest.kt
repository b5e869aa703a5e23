package sg.zentanix.activity

import android.os.Looper
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.fragment.TutorialSetupStatusController
import sg.zentanix.fragment.biometricLogin
import sg.zentanix.fragment.secureGeneralDbInMemory
import sg.zentanix.sp.R
import sg.zentanix.viewModel.DashBoardActivityViewModel

/**
 * The dashboard as the launcher and the lock screen open it, under the app (app.NdiApplication):
 * the app's graph injects it, its layout and navigation host are set up, then its start stops where
 * it asks a class named only in hidden form whether the user is enrolled, as the code fails
 * without it. Its view model sits over the MyInfo cache (Room's in-memory form of SecureMyInfoDB
 * put in its place: SQLCipher has no host build).
 */
@RunWith(RobolectricTestRunner::class)
class DashBoardActivityTest {
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()

    init {
        val db = Room.inMemoryDatabaseBuilder(app, SecureMyInfoDB::class.java).build()
        SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
        secureGeneralDbInMemory()
    }

    @Test
    fun theDashboardIsInjectedAndStopsAtTheHiddenEnrolmentCheck() {
        val controller = Robolectric.buildActivity(DashBoardActivity::class.java)
        val error = assertThrows(Throwable::class.java) { controller.create() }
        assertTrue(generateSequence(error) { it.cause }.any { it is ClassNotFoundException && "hidden class name" in it.message.orEmpty() })

        val activity = controller.get()
        assertNotNull(activity.analytics)
        assertNotNull(activity.localAuthManager)
        assertSame(activity.sharedPreferences, TutorialSetupStatusController.preferences)
        assertNotNull(activity.findViewById<BottomNavigationView>(R.id.bottomNavigation))
        assertNotNull(activity.findNavController())
        // Its view model comes from the app's view-model graph.
        assertNotNull(ViewModelProvider(activity)[DashBoardActivityViewModel::class.java])
    }

    @Test
    fun anInboxPushSignalReachesTheDashboardsFlag() = runBlocking {
        val component = app.generatedComponent() as AppComponent
        val viewModel = ViewModelGraph(component, SavedStateHandle()).getHiltViewModelMap()
            .getValue(DashBoardActivityViewModel::class.java).get() as DashBoardActivityViewModel
        val collecting = launch(start = CoroutineStart.UNDISPATCHED) { viewModel.collectInboxRefresh() }
        component.inboxPnSharedFlow.emit(true)
        yield()
        assertEquals(true, viewModel.inboxPnFlow.value)
        collecting.cancel()
    }

    // The inbox tab (its menu item opens the included inbox graph) keeps the bottom navigation
    // shown, as the home does: given main_nav_graph past the hidden enrolment check.
    @Test
    fun theInboxTabKeepsTheBottomNavigationShown() {
        (app.generatedComponent() as AppComponent).localAuthManager.updateLastAuthTime()
        biometricLogin(true) // the inbox, a protected screen, asks the biometric prompt as it starts
        val controller = Robolectric.buildActivity(DashBoardActivity::class.java)
        runCatching { controller.create() }
        val activity = controller.get()
        val navController = activity.findNavController()!!
        navController.setGraph(navController.navInflater.inflate(R.navigation.main_nav_graph)
            .also { it.setStartDestination(R.id.included_inbox_navigation) }, null)
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("sg.zentanix.sgnotify.fragment.InboxFragment", (navController.currentDestination as androidx.navigation.fragment.FragmentNavigator.Destination).className)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomNavContainer)!!.visibility)
    }
}
