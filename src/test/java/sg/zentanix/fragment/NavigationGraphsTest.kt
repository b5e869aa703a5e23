package sg.zentanix.fragment

import android.content.Context
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import sg.zentanix.sgnotify.InboxNavigationDirections
import sg.zentanix.sgnotify.fragment.InboxCtaActionsDialogFragmentDirections
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.sp.R

@RunWith(RobolectricTestRunner::class)
class NavigationGraphsTest {

    /** Stands for the fragment and dialog navigators, which need a host; the graphs only name them. */
    private open class Destinations : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }
    @Navigator.Name("fragment") private class Fragments : Destinations()
    @Navigator.Name("dialog") private class Dialogs : Destinations()

    private fun inflate(graph: Int): NavGraph {
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(Fragments())
            addNavigator(Dialogs())
            addNavigator(ActivityNavigator(ApplicationProvider.getApplicationContext()))
        }
        return NavInflater(ApplicationProvider.getApplicationContext<Context>(), provider).inflate(graph)
    }

    @Test
    fun theDashboardGraphStartsAtHomeUnderTheNumberTheCodeWrites() {
        val graph = inflate(R.navigation.main_nav_graph)
        // DashBoardActivity sets 2131362329 as the start for an enrolled user.
        assertEquals(2131362329, graph.startDestinationId)
        val home = graph.findNode(graph.startDestinationId)!!
        assertEquals(R.id.eServiceMainFragment, home.getAction(R.id.action_homeFragment_to_eServiceMainFragment)!!.destinationId)
        val pinMailer = graph.getAction(R.id.action_global_obPinMailerWaitFragment)!!.destinationId
        assertEquals(R.id.obRegistrationFragment,
            graph.findNode(pinMailer)!!.getAction(R.id.action_obPinMailerWaitFragment_to_obRegistrationFragment)!!.destinationId)
    }

    @Test
    fun eachTabGraphResolvesItsStartAndTheScreensItsDirectionsName() {
        val qr = inflate(R.navigation.qr_scan_navigation)
        val scan = qr.findNode(qr.startDestinationId)!!
        val unavailable = QrScanCameraXFragmentDirections.actionQrScanFragmentToSgVerifyUnavailable()
        assertEquals(R.id.sgVerifyUnavailableFragment, scan.getAction(unavailable.actionId)!!.destinationId)
        // The scan's signing notice (ConsentBuilder's ActionQrNotice) stands where the scan's action finds it.
        assertEquals(R.id.dsUnavailableFragment, qr.findNode(scan.getAction(o.QrScanDirections.ActionQrNotice(2).actionId)!!.destinationId)!!.id)
        val login = qr.findNode(scan.getAction(R.id.actionQrScanCameraXFragmentToQrAuthenticationNavigation)!!.destinationId) as NavGraph
        assertEquals(R.id.qrAuthenticationFragment, login.startDestinationId)

        val myInfo = inflate(R.navigation.myinfo_navigation)
        assertEquals(R.id.myInfoMainFragment, myInfo.startDestinationId)
        val consent = MyInfoMainFragmentDirections.actionMyInfoMainFragmentToMyInfoConsentFragment()
        assertEquals(R.id.myInfoConsentFragment, myInfo.findNode(R.id.myInfoMainFragment)!!.getAction(consent.actionId)!!.destinationId)

        val inbox = inflate(R.navigation.included_inbox_navigation)
        val topics = inbox.findNode(inbox.startDestinationId) as NavGraph
        assertEquals(R.id.inboxFragment, topics.startDestinationId)
        // The inbox's global action to a web page lands on the app's screen beside it.
        val webPage = InboxNavigationDirections.actionInboxGlobalSimpleWebViewFragment(false, "page.html", false, null, false, false)
        assertEquals(R.id.simpleWebViewFragment, inbox.findNode(topics.getAction(webPage.actionId)!!.destinationId)!!.id)
        // The call-to-action chooser moves to the API-call screen with the action's address.
        val call = InboxCtaActionsDialogFragmentDirections.actionInboxCtaActionsDialogFragmentToInboxApiCallFragment("https://example.org/api", "e")
        assertEquals(R.id.inboxApiCallFragment, topics.findNode(R.id.inboxCtaActionsDialogFragment)!!.getAction(call.actionId)!!.destinationId)
        assertEquals("https://example.org/api", call.arguments.getString("INBOX_API_URL"))
    }
}
