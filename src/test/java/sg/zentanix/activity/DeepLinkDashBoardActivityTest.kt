package sg.zentanix.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.AppComponent
import app.NdiApplication
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.zentanix.fragment.TutorialSetupStatusController
import sg.zentanix.sp.R

/**
 * The deep-link dashboard, as the system starts it for a consent (sgID) link: the manifest gives
 * it the link, the app's activity graph injects it, it takes the new-task flag off the link (so its
 * navigation controller opens the link in this task), sets up its layout and navigation host, then
 * stops where it asks a class named only in hidden form whether the user is enrolled, before it
 * sets main_nav_graph. Given that graph as it sets it, the graph's deep link opens the router with
 * the link's request, which starts the consent request.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkDashBoardActivityTest {
    @Test
    fun aConsentLinkReachesTheRouterThroughTheGraphPastTheHiddenEnrolmentCheck() {
        val address = "https://link.id.gov.sg/oauth?request_id=r-7"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(address)).addCategory(Intent.CATEGORY_BROWSABLE)
            .setPackage("sg.zentanix.sp").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(DeepLinkDashBoardActivity::class.java.name, target.name)

        val controller = Robolectric.buildActivity(DeepLinkDashBoardActivity::class.java, link)
        val error = assertThrows(Throwable::class.java) { controller.create() }
        assertTrue(generateSequence(error) { it.cause }.any { it is ClassNotFoundException && "hidden class name" in it.message.orEmpty() })

        val activity = controller.get()
        assertNotNull(activity.localAuthManager)
        assertNotNull(activity.findViewById<BottomNavigationView>(R.id.bottomNavigation))
        assertEquals(0, activity.intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        val navController = activity.findNavController()!!
        navController.setGraph(navController.navInflater.inflate(R.navigation.main_nav_graph), null)
        controller.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.deepLinkRouterFragment, navController.currentBackStackEntry!!.destination.id)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("sg.zentanix.sgid.activity.SgidRequestActivity", started.component!!.className)
        assertEquals(address, started.getStringExtra("requestUri"))
    }

    @After
    fun forgetThePreferences() {
        TutorialSetupStatusController.preferences = null
    }

    // A link without its request, the first thing the process opens, for a user who has seen the
    // tutorial: the activity graph hands the router the app's preferences, so it goes home.
    @Test
    fun anUnknownLinkAfterTheTutorialOpensHome() {
        TutorialSetupStatusController.preferences = null // as in a new process: no dashboard has handed them over
        val app = RuntimeEnvironment.getApplication() as NdiApplication
        (app.generatedComponent() as AppComponent).preferences.edit().putBoolean("TUTORIAL_SEEN", true).commit()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://link.id.gov.sg/oauth")).setPackage("sg.zentanix.sp")
        val controller = Robolectric.buildActivity(DeepLinkDashBoardActivity::class.java, link)
        runCatching { controller.create() }
        val navController = controller.get().findNavController()!!
        navController.setGraph(navController.navInflater.inflate(R.navigation.main_nav_graph), null)
        runCatching { controller.start(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(R.id.homeFragment, navController.currentDestination!!.id)
    }
}
