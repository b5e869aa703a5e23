package sg.zentanix.fragment

import android.os.Looper
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.sp.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ObPinMailerWaitFragmentTest {
    // The content comes after the first frame: Compose's main dispatcher must run in this test
    // (see resetComposeMainDispatcher).
    @Before
    fun resetDispatcher() = resetComposeMainDispatcher()


    /** Records the destinations the graph moves to; the screens behind them are not started here. */
    private open class Destinations : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }
    @Navigator.Name("fragment") private class Screens : Destinations()
    @Navigator.Name("dialog") private class Dialogs : Destinations()

    private lateinit var host: InjectingHost
    private lateinit var screen: ObPinMailerWaitFragment
    private lateinit var navController: NavHostController

    private fun open() {
        resetComposeMainDispatcher()
        host = Robolectric.buildActivity(InjectingHost::class.java).setup().get()
        screen = ObPinMailerWaitFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        navController = NavHostController(host).apply {
            navigatorProvider.addNavigator(Screens())
            navigatorProvider.addNavigator(Dialogs())
            graph = navInflater.inflate(R.navigation.main_nav_graph).also { it.setStartDestination(R.id.obPinMailerWaitFragment) }
        }
        Navigation.setViewNavController(screen.requireView(), navController)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun showsThePinMailerHintThenOkOpensTheRegistration() {
        open()

        val nodes = composeNodes(screen.requireView())
        val ok = host.getString(R.string.action_ok)
        assertTrue(nodes.texts().containsAll(listOf(host.getString(R.string.hint_pin_title), host.getString(R.string.hint_pin_context), ok)))
        assertEquals(listOf("ObPinMailerWaitFragment"), host.screens)

        nodes.click(ok)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.obRegistrationFragment, navController.currentDestination!!.id)
        assertTrue(navController.currentBackStackEntry!!.arguments!!.containsKey("localSessionId"))
    }

    @Test
    fun aSecondTapAfterTheMoveDoesNotMoveAgain() {
        open()
        screen.handleButtonClick()
        screen.handleButtonClick()
        assertEquals(R.id.obRegistrationFragment, navController.currentDestination!!.id)
        // The graph, the wait screen and one registration.
        assertEquals(3, navController.currentBackStack.value.size)
    }
}
