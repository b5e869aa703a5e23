package sg.zentanix.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sg.zentanix.sp.R

/**
 * The deep-link router in the dashboard's graph: a link it does not know (a consent link without
 * its request) goes to the tutorial until the tutorial has been seen (after that, to the home
 * screen, and a consent link that names its request: DeepLinkDashBoardActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterFragmentTest {

    /** The graph's fragment navigator, keeping the back stack without showing the screens. */
    @Navigator.Name("fragment")
    private class Screens(context: Context, fm: FragmentManager) : FragmentNavigator(context, fm, 0) {
        override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) =
            entries.forEach { state.push(it) }
        override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) = state.pop(popUpTo, savedState)
    }

    @Navigator.Name("dialog")
    private class Dialogs : Navigator<DialogFragmentNavigator.Destination>() {
        override fun createDestination() = DialogFragmentNavigator.Destination(this)
    }

    @After
    fun tearDown() {
        TutorialSetupStatusController.preferences = null
    }

    /** Shows the router with [args], at the start of main_nav_graph, in a host opened by [link]. */
    private fun route(args: Bundle, link: Intent? = null, tutorialSeen: Boolean = false): Pair<InjectingHost, NavController> {
        val host = Robolectric.buildActivity(InjectingHost::class.java, link).setup().get()
        val preferences = host.getSharedPreferences("app", Context.MODE_PRIVATE)
        preferences.edit().putBoolean("TUTORIAL_SEEN", tutorialSeen).commit()
        TutorialSetupStatusController.preferences = preferences
        // The router shows no view: it finds its controller through the navigation host it sits in.
        val navHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        val nav = navHost.navController.apply {
            navigatorProvider.addNavigator(Screens(host, navHost.childFragmentManager))
            navigatorProvider.addNavigator(Dialogs())
            graph = navInflater.inflate(R.navigation.main_nav_graph).also { it.setStartDestination(R.id.deepLinkRouterFragment) }
        }
        val router = DeepLinkRouterFragment().apply { arguments = args }
        navHost.childFragmentManager.beginTransaction().add(router, "router").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return host to nav
    }

    /** A consent link without its request, as the graph's deep link hands it over (no request_id). */
    private fun routeUnknownLink(tutorialSeen: Boolean): Int {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://link.id.gov.sg/oauth"))
        val (_, nav) = route(Bundle(), link, tutorialSeen = tutorialSeen)
        assertEquals("Unknown deeplink!", ShadowToast.getTextOfLatestToast())
        return nav.currentDestination!!.id
    }

    @Test
    fun anUnknownLinkOnAFreshInstallOpensTheTutorial() {
        assertEquals(R.id.tutorialFragment, routeUnknownLink(tutorialSeen = false))
    }
}
