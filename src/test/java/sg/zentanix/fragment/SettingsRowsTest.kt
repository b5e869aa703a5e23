package sg.zentanix.fragment

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import common.AnalyticsFeature
import common.DialogFactory
import common.NavigationEvent
import common.navigateTo
import o.AnalyticsTracker
import o.NavHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sg.zentanix.model.UenItem
import sg.zentanix.sgid.FakeAndroidKeyStore
import sg.zentanix.sgid.activity.SgidRequestActivity
import sg.zentanix.sgid.utility.sgid.SgidStorageUtil
import sg.zentanix.sp.R
import sg.zentanix.viewModel.SettingsFragmentViewModel

// A tall screen, so that the settings list composes all its rows.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class SettingsRowsTest {
    @Before
    fun setUp() {
        resetComposeMainDispatcher()
        secureGeneralDbInMemory()
        animationsOff() // the unlink and reset screens' spinners: no frame is left pending
    }

    // A corporate profile's settings (main_nav_graph in the app's navigation host, as the dashboard
    // opens it) with a linked corporate account and an sgID login kept: the linked row opens the
    // unlink screen; once unlinked, settings offers the link row, which opens the linking
    // explainer; share, the app's reset, the tutorials (the corporate explainer) and the sgID reset
    // open theirs.
    @Test
    fun eachRowOpensItsScreen() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val component = app.generatedComponent() as AppComponent
        component.editor.putBoolean(SettingsFragmentViewModel.KEY_CDI_LINKED, true).commit()
        FakeAndroidKeyStore.install()
        SgidStorageUtil(app).store("updatedAt", "1765000000000")
        val host = openCorporateSettings()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        val navController = navHost.navController
        fun open(row: Int): Int? {
            composeNodes(host.window.decorView).click(host.getString(row))
            idle()
            return navController.currentDestination?.id
        }
        fun back() {
            navController.popBackStack(R.id.settingsFragment, false)
            idle()
        }

        biometricLogin(true) // the unlink screen, a protected one, asks the biometric prompt as it starts
        assertEquals(R.id.cdiUnlinkFragment, open(R.string.cdi_linked))
        component.editor.putBoolean(SettingsFragmentViewModel.KEY_CDI_LINKED, false).commit()
        back()
        biometricLogin(false)
        assertEquals(R.id.cdiLinkingExplainerFragment, open(R.string.cdi_not_linked))
        back()
        assertEquals(R.id.shareAppFragment, open(R.string.share_app))
        back()
        assertEquals(R.id.resetAppFragment, open(R.string.reset_app))
        back()
        // The corporate tutorials row (NavigationEvent.CdiTutorial) opens the corporate explainer.
        assertEquals(R.id.cdiExplainerFragment, open(R.string.tutorials))
        back()
        open(R.string.reset_sgid)
        assertEquals(SgidRequestActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        // Opened from the tutorial (its header button's move), the helpdesk row opens contact us.
        navController.navigateTo(NavigationEvent.NavigateTo(args = SettingsFragmentArgs(fromTutorial = true)))
        idle()
        assertEquals(R.id.contactUsFragment, open(R.string.contact_helpdesk))
        assertEquals(1, ContactUsFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).ndiObType)
        back()
        // The personal list's profile row (its header stops at the hidden preferences, so the row's
        // action is run on this screen): the profile update's e-service flow, which offers a browser first.
        ProfileSettingsAction(navHost.childFragmentManager.primaryNavigationFragment as SettingsFragment)()
        idle()
        assertEquals(R.id.noBrowserFragment, navController.currentDestination?.id)
        assertEquals("SP_HOME_UPDATE_PROFILE", EServiceShortcutsFragmentArgs.fromBundle(
            navController.getBackStackEntry(R.id.eServiceShortcutsFragment).arguments!!).eServiceItem.eServiceId)
    }

    // The help and support rows (the first commit's row actions) log the user's feedback: FAQ and
    // feedback open their pages (with no Custom Tabs browser, in the app's web view), and outside the
    // tutorial the helpdesk row opens the issue topics.
    @Test
    fun theHelpAndSupportRowsLogUserFeedback() {
        val host = openCorporateSettings()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        val navController = navHost.navController
        val events = mutableListOf<String>()
        (navHost.childFragmentManager.primaryNavigationFragment as SettingsFragment).analytics = AnalyticsTracker(object : AnalyticsFeature {
            override fun logEvent(name: String, bundle: Bundle?) { if (name == "user_feedback") events += bundle?.getString("action").orEmpty() }
            override fun setUserId(s: String) {}
            override fun setScreenName(screenName: String) {}
            override fun recordError(e: Throwable) {}
        })
        composeNodes(host.window.decorView).click(host.getString(R.string.faq))
        idle()
        assertEquals(R.id.simpleWebViewFragment, navController.currentDestination?.id)
        navController.popBackStack(R.id.settingsFragment, false)
        idle()
        composeNodes(host.window.decorView).click(host.getString(R.string.give_us_feedback))
        idle()
        assertEquals(listOf("setting_faq", "setting_feedback"), events)
        navController.popBackStack(R.id.settingsFragment, false)
        idle()
        // Outside the tutorial the helpdesk row opens the issue topics, which, as they first compose,
        // read the "myinfo" flag from the secure preferences, whose provider is named only in hidden
        // form: they stop there.
        composeNodes(host.window.decorView).click(host.getString(R.string.contact_helpdesk))
        assertEquals(R.id.issueTopicFragment, navController.currentDestination?.id)
        assertEquals(listOf("setting_faq", "setting_feedback", "helpdesk_setting"), events)
        val stop = generateSequence(runCatching { idle() }.exceptionOrNull()) { it.cause }.lastOrNull()
        assertTrue("$stop", stop is ClassNotFoundException && stop.message!!.startsWith("hidden class name"))
        assertTrue(stop!!.stackTrace.any { it.className.startsWith(IssueTopicFragment::class.java.name) })
    }

    // The personal list's past transactions row runs the first commit's TransactionHistoryAction: the
    // transaction history slides in (the slide options), as the helpdesk row's issue topics do. The
    // personal header stops at the hidden preferences, so the row's action is run on this screen.
    @Test
    fun pastTransactionsRowSlidesInTheTransactionHistory() {
        val host = openCorporateSettings()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        val navController = navHost.navController
        TransactionHistoryAction(navHost.childFragmentManager.primaryNavigationFragment as SettingsFragment)()
        // The transaction history, as it first composes, reads the secure preferences, whose store is
        // named only in hidden form: it stops there, once its slide is set.
        runCatching { idle() }
        assertEquals(R.id.transactionHistoryFragment, navController.currentDestination?.id)
        val shown = navHost.childFragmentManager.fragments.single { it is TransactionHistoryFragment }
        val enterAnim = Fragment::class.java.getDeclaredMethod("getEnterAnim").apply { isAccessible = true }.invoke(shown)
        assertEquals(DialogFactory.slideNavOptions().enterAnim, enterAnim)
    }

    /** A corporate profile's settings in the app's navigation host (main_nav_graph), as the dashboard opens them. */
    private fun openCorporateSettings(): NavHostActivity {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        (app.generatedComponent() as AppComponent).uenState.value = UenItem("T08LL0001A", "Example Trading Pte Ltd", null)
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navController = (host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment).navController
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.main_nav_graph).also { it.setStartDestination(R.id.settingsFragment) },
            SettingsFragmentArgs(fromTutorial = false).toBundle(),
        )
        idle()
        return host
    }

    /** Runs the main looper's tasks due within a second, at most a few hundred (spinners ask for a frame in every frame). */
    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + 1000
        var tasks = 0
        while (tasks++ < 400 && looper.nextScheduledTaskTime.toMillis() in 1..end) looper.runOneTask()
    }
}
