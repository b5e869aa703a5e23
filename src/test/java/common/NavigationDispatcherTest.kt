package common

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.navOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.fragment.ContactUsFragmentArgs
import sg.zentanix.fragment.DSWelcomeFragmentArgs
import sg.zentanix.fragment.MyInfoMainFragmentDirections
import sg.zentanix.fragment.PinVerifyFragmentArgs
import sg.zentanix.fragment.SimpleWebViewFragmentArgs
import sg.zentanix.model.EserviceItem
import sg.zentanix.sp.R

@RunWith(RobolectricTestRunner::class)
class NavigationDispatcherTest {

    /** The graphs' fragment and dialog navigators, keeping the back stack without showing the screens. */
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

    private lateinit var activity: FragmentActivity
    private lateinit var nav: NavController

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        nav = NavController(activity).apply {
            navigatorProvider.addNavigator(Screens(activity, activity.supportFragmentManager))
            navigatorProvider.addNavigator(Dialogs())
            setGraph(R.navigation.main_nav_graph)
        }
    }

    @Test
    fun argsLeadToTheirScreenDirectionsThroughTheirActionBackPops() {
        nav.navigateTo(NavigationEvent.NavigateTo(args = SimpleWebViewFragmentArgs("https://www.app.example/faq", titleText = "FAQ")))
        assertEquals(R.id.simpleWebViewFragment, nav.currentDestination!!.id)
        assertEquals("FAQ", SimpleWebViewFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).titleText)

        NavigationDispatcher.dispatch(nav, NavigationEvent.ContactUs(args = ContactUsFragmentArgs(errorCode = "881-FN000")))
        assertEquals(R.id.contactUsFragment, nav.currentDestination!!.id)
        assertEquals("881-FN000", nav.currentBackStackEntry!!.arguments!!.getString("errorCode"))

        NavigationDispatcher.dispatch(nav, NavigationEvent.Back())
        assertEquals(R.id.simpleWebViewFragment, nav.currentDestination!!.id)

        // Home with pop-up-to inclusive replaces the stack: back from it leaves the graph.
        NavigationDispatcher.dispatch(nav, NavigationEvent.Home(navOptions { popUpTo(R.id.main_nav_graph) { inclusive = true } }))
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
        assertFalse(nav.popBackStack())
    }

    // A screen of a nested graph the user is not in (the signing welcome in the onboarding graph) is
    // entered through that graph at that screen; the graph keeps its own start for its other entries.
    @Test
    fun aNestedGraphIsEnteredAtTheScreenAskedForAndKeepsItsStart() {
        nav.navigateTo(NavigationEvent.NavigateTo(args = DSWelcomeFragmentArgs("SIGN_TYPE_SIGN_V2", "ref-2")))
        assertEquals(R.id.dsWelcomeFragment, nav.currentDestination!!.id)
        assertEquals(R.id.digitalSigningOnboardingNavigation, nav.getBackStackEntry(R.id.digitalSigningOnboardingNavigation).destination.id)
        val graph = nav.graph.findNode(R.id.digitalSigningOnboardingNavigation) as NavGraph
        assertEquals(R.id.dsOnboardingStartFragment, graph.startDestinationId)
        // The welcome's PIN check (gotoPinEntry) opens the PIN screen within the graph.
        nav.navigateTo(NavigationEvent.NavigateTo(args = PinVerifyFragmentArgs("PURPOSE_CHECK_PIN", fragmentResultApi = true)))
        assertEquals(R.id.pinVerifyFragment, nav.currentDestination!!.id)
        assertEquals(R.id.digitalSigningOnboardingNavigation, nav.currentDestination!!.parent!!.id)
    }

    @Test
    fun aDirectionTheCurrentScreenLacksAndAnEmptyEventFailARepeatedMoveIsDropped() {
        // The MyInfo graph's action is no action of the dashboard's home.
        val failures = listOf(
            NavigationEvent.NavigateTo(navDirections = MyInfoMainFragmentDirections.actionMyInfoMainFragmentToMyInfoConsentFragment()),
            NavigationEvent.NavigateTo(),
        ).count { runCatching { NavigationDispatcher.dispatch(nav, it) }.exceptionOrNull() is IllegalArgumentException }
        assertEquals(2, failures)
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)

        // A repeated tap on a move to the screen already shown stacks no second copy.
        val toEServices = ActionOnlyNavDirections(R.id.action_homeFragment_to_eServiceMainFragment)
        repeat(2) { nav.navigateTo(toEServices, R.id.eServiceMainFragment, null) }
        nav.popBackStack()
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
    }

    @Test
    fun aMyInfoCategoryOpensItsScreenWithItsArguments() {
        nav.setGraph(R.navigation.myinfo_navigation)
        nav.navigateTo(NavigationEvent.MyInfoCategory(99902, "Family", "Family details", null))
        assertEquals(R.id.myInfoCategoryFragment, nav.currentDestination!!.id)
        assertEquals("Family details", nav.currentBackStackEntry!!.arguments!!.getString("actionBarTitle"))
    }

    // home: an e-service opens in its shortcut flow (entered through the flow's graph), with its
    // item; an event naming no e-service fails; the home's MyInfo shortcuts open the MyInfo screen.
    @Test
    fun anEServiceOpensItsShortcutFlowAndTheMyInfoShortcutsTheMyInfoScreen() {
        nav.navigateTo(NavigationEvent.EserviceEvent(eserviceItem = EserviceItem("Tax", "tax", kickOffUrl = "https://tax.example/login")))
        assertEquals(R.id.eServiceShortcutsFragment, nav.currentDestination!!.id)
        assertEquals(R.id.eServiceShortcutsNavGraph, nav.currentDestination!!.parent!!.id)
        val args = sg.zentanix.fragment.EServiceShortcutsFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals("tax", args.eServiceItem.eServiceId)
        assertTrue(runCatching { nav.navigateTo(NavigationEvent.EserviceEvent()) }
            .exceptionOrNull() is IllegalArgumentException)

        nav.navigateTo(NavigationEvent.IdentityWalletEvent())
        assertEquals(R.id.myInfoMainFragment, nav.currentDestination!!.id)

        // The remote login's end on an inbox message returns to the inbox's list (the included inbox graph).
        nav.navigateTo(NavigationEvent.NavigateToInboxMainList())
        assertEquals(R.id.inboxFragment, nav.currentDestination!!.id)
    }

    @Test
    fun theSgidDeepLinkStartsTheRequestWithTheLinkThatOpenedTheApp() {
        activity.intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://link.id.gov.sg/oauth?request_id=r-42&x=1"))
        NavigationDispatcher.dispatch(nav, NavigationEvent.SgIdDeepLink(requestId = "r-42"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("sg.zentanix.sgid.activity.SgidRequestActivity", started.component!!.className)
        assertEquals("https://link.id.gov.sg/oauth?request_id=r-42&x=1", started.getStringExtra("requestUri"))
        assertTrue(started.getBooleanExtra("openInMobile", false))
        // The intent is the QR scan's (SgidQrScanUtil.buildRequestIntent): a new task; a link without its id starts nothing.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags)
        NavigationDispatcher.dispatch(nav, NavigationEvent.SgIdDeepLink(requestId = ""))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun linksGoToTheirAppTheHandlerTheWebViewOrTheFallback() {
        assertTrue(HyperlinkHandler.handleHyperlink(null, "tel:+6561234567", activity))
        assertEquals(Uri.parse("tel:+6561234567"), shadowOf(activity).nextStartedActivity.data)

        var handled = false
        HyperlinkHandler.handleHyperlink(null, "https://www.app.example/", activity) { handled = true }
        assertTrue(handled)

        val refused = mutableListOf<String>()
        HyperlinkHandler.handle(null, "https://files.example/statement.pdf", activity) { refused += it }
        assertEquals(listOf("https://files.example/statement.pdf"), refused)

        // No browser offers Custom Tabs here: the page goes to the screen's own fallback.
        val opened = mutableListOf<Uri?>()
        HyperlinkHandler.openCustomTab(activity, url = "https://www.app.example/terms", callbacks = { opened += it })
        assertEquals(listOf(Uri.parse("https://www.app.example/terms")), opened)
    }
}
