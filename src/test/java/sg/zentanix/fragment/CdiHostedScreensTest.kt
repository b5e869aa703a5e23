package sg.zentanix.fragment

import android.hardware.biometrics.BiometricPrompt
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import o.NavHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import sg.zentanix.core.ui.theme.SpmCdiTheme
import sg.zentanix.model.AppState
import sg.zentanix.model.CPLoadingState
import sg.zentanix.model.CPMainCard
import sg.zentanix.model.CPMainCardCategory
import sg.zentanix.model.CdiUnlinkState
import sg.zentanix.model.UenItem
import sg.zentanix.sp.R
import sg.zentanix.viewModel.CdiHomeFragmentViewModel
import java.time.Duration

/**
 * The corporate profile's screens in the app's navigation host (o.NavHostActivity) on
 * fragment_host_navigation, injected by the app's fragment graph, with their view models from the
 * app's view-model graph: the link and unlink screens (protected features) and the profile.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class CdiHostedScreensTest {
    private lateinit var host: NavHostActivity
    private lateinit var navHost: NavHostFragment
    private val navController: NavController get() = navHost.navController

    @Before
    fun setUp() {
        resetComposeMainDispatcher()
        val app = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        app.networkState.value = false
        host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.fragment_host_navigation)
                .also { it.setStartDestination(R.id.cdiLinkingExplainerFragment) },
            null,
        )
        idle(Duration.ofSeconds(1))
    }

    // The corporate explainer of the linking flow (its own destination) has a button that opens the
    // link screen; once the user passes its
    // authentication, offline, the link status cannot be asked for: the screen offers to try again
    // or to cancel, which leaves it.
    @Test
    fun explainerOpensTheLinkScreenWhichOfflineOffersToTryAgainOrLeave() {
        biometricLogin(true)
        composeNodes(shown().requireView()).click(host.getString(R.string.dnd_explainer_link_btn))
        idle(Duration.ofSeconds(1))
        assertEquals(R.id.cdiLinkFragment, navController.currentDestination!!.id)

        (shown() as CdiLinkFragment).authenticatedState()
        val dialog = waitForDialog(host.getString(R.string.noNetworkTitle))
        assertTrue(dialog.texts().contains(host.getString(R.string.positiveText).uppercase()))

        dialog.click(host.getString(R.string.negativeText).uppercase())
        idle(Duration.ofSeconds(1))
        assertEquals(R.id.cdiLinkingExplainerFragment, navController.currentDestination!!.id)
    }

    // The unlink screen, once passed, offline, cannot fetch the linked entities: it shows its
    // network notice, with its query and close buttons (in capitals); close leaves the screen.
    @Test
    fun unlinkScreenOfflineShowsItsNetworkNoticeWhoseCloseLeaves() {
        biometricLogin(true)
        navController.navigate(R.id.cdiUnlinkFragment)
        idle(Duration.ofMillis(100))
        (shown() as CdiUnlinkFragment).authenticatedState()
        val dialog = waitForDialog(host.getString(R.string.network_error_title))

        assertTrue(dialog.texts().containsAll(listOf(R.string.network_error_message, R.string.common_query, R.string.common_close)
            .mapIndexed { i, id -> host.getString(id).let { if (i == 0) it else it.uppercase() } }))

        // Close leaves once the dialog has gone: CdiUnlinkDialogClickHandler waits 300 ms first, on
        // kotlinx's own clock (Compose's dispatcher has no delay of its own), so the test waits in
        // real time, running the main looper.
        dialog.click(host.getString(R.string.common_close).uppercase())
        val end = System.currentTimeMillis() + 60_000
        while (navController.currentDestination!!.id == R.id.cdiUnlinkFragment && System.currentTimeMillis() < end) {
            idle(Duration.ofMillis(200))
        }
        assertEquals(R.id.cdiLinkingExplainerFragment, navController.currentDestination!!.id)
    }

    // The unlink screen's network notice's query button (the first commit's CdiUnlinkDialogClickHandler)
    // fetches the linked entities again, which, offline, fails again.
    @Test
    fun unlinkScreenOfflineNoticesQueryFetchesAgain() {
        biometricLogin(true)
        navController.navigate(R.id.cdiUnlinkFragment)
        idle(Duration.ofMillis(100))
        val screen = shown() as CdiUnlinkFragment
        screen.authenticatedState()
        val dialog = waitForDialog(host.getString(R.string.network_error_title))
        val failed = screen.viewModel.state
        dialog.click(host.getString(R.string.common_query).uppercase())
        val end = System.currentTimeMillis() + 30_000
        // The fetch passes LoadingUen on its way to failing again.
        while ((screen.viewModel.state === failed || screen.viewModel.state !is CdiUnlinkState.FetchFailed) &&
            System.currentTimeMillis() < end) idle(Duration.ofMillis(200))
        assertTrue(screen.viewModel.state is CdiUnlinkState.FetchFailed)
        assertNotSame(failed, screen.viewModel.state)
    }

    // The unlink screen's one button (its state set here: the list's fetch stops at hidden code) reads
    // unlink and opens the confirmation.
    @Test
    fun unlinkScreensButtonReadsUnlinkAndOpensTheConfirmation() {
        biometricLogin(true)
        animationsOff()
        navController.navigate(R.id.cdiUnlinkFragment)
        idle(Duration.ofMillis(100))
        val screen = shown() as CdiUnlinkFragment
        @Suppress("UNCHECKED_CAST")
        (screen.viewModel.javaClass.getDeclaredField("_state").apply { isAccessible = true }.get(screen.viewModel)
            as MutableState<CdiUnlinkState>).value = CdiUnlinkState.LinkedNoUenList
        idle(Duration.ofSeconds(1))
        requestComposeLayout(screen.requireView())
        idle(Duration.ofSeconds(1))
        composeNodes(screen.requireView()).click(host.getString(R.string.cdi_unlink_confirm_button))
        idle(Duration.ofSeconds(1))
        assertEquals(R.id.cdiUnlinkConfirmationFragment, navController.currentDestination!!.id)
    }

    // The corporate profile's grid (its ContentScreen, which the screen draws once its card has
    // loaded) draws each category in the first commit's cell: the category's icon over its label.
    @Test
    fun profileGridCellsShowTheCategoryIconOverItsLabel() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val card = CPMainCard("Profile", null, 0, 1, listOf(CPMainCardCategory("Finance", null, 7, null, null)))
        activity.setContent { SpmCdiTheme(darkTheme = false) { CdiProfileMainFragment().ContentScreen(card) } }
        idle(Duration.ofSeconds(1))
        val nodes = composeNodes(activity.window.decorView)
        assertTrue("Finance" in nodes.texts())
        assertTrue(nodes.any { it.config.getOrNull(SemanticsProperties.Role) == Role.Image })
    }

    // audit9: the unlink screen's move to its confirmation (onUnlinkClicked: its Directions, the graph's
    // action) shows the confirmation drawer; confirmed offline, the unlink fails at once with its network
    // notice, whose cancel returns to the unlink screen.
    @Test
    fun unlinkConfirmationOfflineShowsItsNetworkNoticeWhoseCancelReturns() {
        biometricLogin(true)
        animationsOff() // the unlink's loading screen is an endless spinner: no frame is left pending
        navController.navigate(R.id.cdiUnlinkFragment)
        idle(Duration.ofMillis(100))
        (shown() as CdiUnlinkFragment).onUnlinkClicked(false)
        idle(Duration.ofSeconds(1))
        assertEquals(R.id.cdiUnlinkConfirmationFragment, navController.currentDestination!!.id)
        val screen = shown() as CdiUnlinkConfirmationFragment
        val drawer = composeNodes(screen.requireView())
        assertTrue(drawer.texts().contains(host.getString(R.string.cdi_unlink_confirmation_title)))

        drawer.click(drawer.texts().first { it.equals(host.getString(R.string.cdi_unlink_confirm_button), ignoreCase = true) })
        val dialog = waitForDialog(host.getString(R.string.no_network_title))
        idle(Duration.ofMillis(400)) // the screen's debouncer takes one click in 350 ms
        dialog.click(dialog.texts().first { it.equals(host.getString(R.string.cancel), ignoreCase = true) })
        val end = System.currentTimeMillis() + 60_000
        while (navController.currentDestination!!.id == R.id.cdiUnlinkConfirmationFragment && System.currentTimeMillis() < end) {
            idle(Duration.ofMillis(200))
        }
        assertEquals(R.id.cdiUnlinkFragment, navController.currentDestination!!.id)
    }

    // The profile's main screen first checks that the phone holds the identity certificate, through
    // a class named only in hidden form: opening it fails there, as the code does, before the cached
    // profile is read or the server asked.
    @Test
    fun profileStopsAtTheHiddenCertificateCheck() {
        val failure = runCatching {
            navController.navigate(R.id.cdiProfileMainFragment)
            idle(Duration.ofSeconds(1))
        }.exceptionOrNull()
        assertTrue("$failure", generateSequence(failure) { it.cause }.any { it is ClassNotFoundException })
    }

    // The profile's main screen composes its dialog host over its loading step (DialogHost.kt,
    // LoadingContent.kt): offline, its refresh fails with the network notice, whose retry
    // (onDialogClick) fetches again. The screen is created without the view step whose hidden
    // certificate check stops it (see above), and its view shown in an activity of its own.
    @Test
    fun profileOfflineRefreshShowsTheNetworkNoticeWhoseRetryFetchesAgain() {
        val screen = CdiProfileMainFragment()
        host.supportFragmentManager.beginTransaction().add(screen, null)
            .setMaxLifecycle(screen, Lifecycle.State.CREATED).commitNow()
        val view = screen.onCreateView(host.layoutInflater, null, null)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContentView(view)
        screen.viewModel.startLongLoadingTimer()
        val dialog = waitForDialog(host.getString(R.string.network_error_title))
        assertTrue(dialog.texts().contains(host.getString(R.string.common_close).uppercase()))

        val failed = screen.viewModel.currentLoading()
        dialog.click(host.getString(R.string.cdi_profile_retry).uppercase())
        val end = System.currentTimeMillis() + 30_000
        while ((screen.viewModel.currentLoading() === failed || screen.viewModel.currentLoading()?.first != CPLoadingState.FETCH_FAIL_NETWORK) &&
            System.currentTimeMillis() < end) idle(Duration.ofMillis(200))
        assertNotSame(failed, screen.viewModel.currentLoading())
        assertEquals(CPLoadingState.FETCH_FAIL_NETWORK, screen.viewModel.currentLoading()?.first)
    }

    // The corporate home of the current entity (the app's UEN state): while the corporate profile's
    // kill switch is on, it shows the entity's name over the profile's unavailable notice, without
    // reading the cache or asking the server.
    @Test
    fun corporateHomeUnderTheKillSwitchShowsTheEntityAndItsNotice() {
        val app = corporateAccount()
        app.appStateFlow.value = AppState(killSwitchCdiProfileState = true)
        navController.navigate(R.id.cdiHomeFragment)
        idle(Duration.ofSeconds(1))

        val texts = composeNodes(shown().requireView()).texts()
        assertTrue("$texts", texts.containsAll(listOf("Acme Pte Ltd", host.getString(R.string.cdi_profile_kill_switch_title))))
    }

    // The corporate home's one menu item (its settings item) opens the settings.
    @Test
    fun corporateHomesMenuItemOpensTheSettings() {
        corporateAccount().appStateFlow.value = AppState(killSwitchCdiProfileState = true)
        navController.navigate(R.id.cdiHomeFragment)
        idle(Duration.ofSeconds(1))
        val item = host.getString(R.string.cdi_home_menu_item_title)
        fun described(n: SemanticsNode): Boolean =
            item in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() || n.children.any(::described)
        composeNodes(shown().requireView()).last { it.config.getOrNull(SemanticsActions.OnClick) != null && described(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle(Duration.ofSeconds(1))
        assertEquals(R.id.settingsFragment, navController.currentDestination!!.id)
    }

    // The home's switch button (local authentication off) opens the account switch sheet, which,
    // offline, lists the personal profile and the current entity (marked) over its network error and
    // a retry button.
    @Test
    fun switchSheetFromTheCorporateHomeOfflineListsTheAccountsOverItsNetworkError() {
        val app = corporateAccount()
        app.app.getSharedPreferences("local_auth", 0).edit().putBoolean("enabled", false).commit()
        app.appStateFlow.value = AppState(killSwitchCdiProfileState = true)
        navController.navigate(R.id.cdiHomeFragment)
        idle(Duration.ofSeconds(1))

        composeNodes(shown().requireView()).click(host.getString(R.string.cdi_switch_account))
        idle(Duration.ofSeconds(1))
        assertEquals(R.id.cdiSwitchFragment, navController.currentDestination!!.id)
        val end = System.currentTimeMillis() + 60_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < end && texts.none { it.startsWith("Check your connection") }) {
            idle(Duration.ofMillis(200))
            texts = composeNodes(shown().requireView()).texts()
        }
        assertTrue("$texts", texts.containsAll(listOf(host.getString(R.string.personalAccountLabel), "Acme Pte Ltd",
            "T08LL0001A", host.getString(R.string.retryLabel))))
        assertTrue("$texts", texts.any { it.startsWith("Check your connection") })
    }

    // The home's switch button, with the biometric login on, asks the biometric prompt: an
    // unrecognised finger ends the switch request unsuccessfully while the prompt stays up; no switch.
    @Test
    fun anUnrecognisedFingerEndsTheHomesSwitchRequest() {
        val app = corporateAccount()
        val prefs = app.app.let { it.getSharedPreferences(it.packageName + "_preferences", 0) }
        prefs.edit().putBoolean("BIOMETRIC_ENABLED", true).commit()
        try {
            app.appStateFlow.value = AppState(killSwitchCdiProfileState = true)
            navController.navigate(R.id.cdiHomeFragment)
            idle(Duration.ofSeconds(1))
            val screen = shown() as CdiHomeFragment
            composeNodes(screen.requireView()).click(host.getString(R.string.cdi_switch_account))
            idle(Duration.ofSeconds(1))
            assertEquals(CdiHomeFragment.AUTH_REQUEST_CODE_SWITCH_ACCOUNT, screen.viewModel.getUenUencard()?.second)

            ShadowBiometricPrompt.failCurrentSessionOnce()
            idle(Duration.ofSeconds(1))
            assertNull(screen.viewModel.getUenUencard())
            assertEquals(R.id.cdiHomeFragment, navController.currentDestination!!.id)
        } finally {
            prefs.edit().remove("BIOMETRIC_ENABLED").commit()
        }
    }

    // The home's switch button, with the biometric login on: the prompt's "use PIN" opens the PIN
    // check, whose passed answer (its "FRAGMENT_RESULT") opens the account switch sheet.
    @Test
    fun aPassedPinCheckFromTheHomesSwitchOpensTheSwitchSheet() {
        val app = corporateAccount()
        val prefs = app.app.let { it.getSharedPreferences(it.packageName + "_preferences", 0) }
        prefs.edit().putBoolean("BIOMETRIC_ENABLED", true).commit()
        try {
            app.appStateFlow.value = AppState(killSwitchCdiProfileState = true)
            navController.navigate(R.id.cdiHomeFragment)
            idle(Duration.ofSeconds(1))
            composeNodes(shown().requireView()).click(host.getString(R.string.cdi_switch_account))
            idle(Duration.ofSeconds(1))
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON, "Use PIN")
            idle(Duration.ofSeconds(1))
            assertEquals(R.id.pinVerifyFragment, navController.currentDestination!!.id)

            navController.popBackStack()
            navHost.childFragmentManager.setFragmentResult(PinVerifyFragment.getCheckPinRequestKey(CdiHomeFragment.AUTH_REQUEST_CODE_SWITCH_ACCOUNT),
                Bundle().apply { putBoolean("FRAGMENT_RESULT", true) })
            idle(Duration.ofSeconds(1))
            assertEquals(R.id.cdiSwitchFragment, navController.currentDestination!!.id)
        } finally {
            prefs.edit().remove("BIOMETRIC_ENABLED").commit()
        }
    }

    // The profile's category screen (a protected feature) shows nothing of the profile before its
    // authentication; once passed it reads its category, whose first step checks the identity
    // certificate through a class named only in hidden form: it fails there, as the code does,
    // before the show/hide choice is read or the server asked.
    @Test
    fun categoryScreenOncePassedStopsAtTheHiddenCertificateCheck() {
        biometricLogin(true)
        navController.navigate(R.id.cdiProfileCategoryFragment,
            CdiProfileCategoryFragmentArgs("T08LL0001A", 3, title = "Finance", appBarTitle = "Finance").toBundle())
        idle(Duration.ofMillis(100))
        val screen = shown() as CdiProfileCategoryFragment
        assertFalse(screen.localAuthenticated.value)

        val failure = runCatching { screen.authenticatedState() }.exceptionOrNull()
        assertTrue("$failure", generateSequence(failure) { it.cause }.any { it is ClassNotFoundException })
        assertNull(screen.viewModel.getCategoryResponse())
    }

    // The corporate home's retry (startLongLoading) drops the cached profile and asks the server
    // again: a failed answer (here no user ids, FETCH_FAIL_NDI_ERROR) shows, with its retry, even
    // when a card was read before. The ids' store, held in hidden form, is given here.
    @Test
    fun corporateHomesFailedRetryShowsItsFailureOverAnEarlierCard() {
        val app = corporateAccount()
        val appState = app.appStateFlow.value
        app.appStateFlow.value = AppState()
        app.networkState.value = true
        try {
            val viewModel = ViewModelGraph(app, SavedStateHandle()).getHiltViewModelMap()
                .getValue(CdiHomeFragmentViewModel::class.java).get() as CdiHomeFragmentViewModel
            fun field(name: String) = viewModel.javaClass.getDeclaredField(name).apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            (field("mainCard").get(viewModel) as MutableState<CPMainCard?>).value = CPMainCard("Profile", null, 0, 1, emptyList())
            field("cdiFactory\$delegate").set(viewModel, lazyOf(app.app.getSharedPreferences("cdi_no_ids", 0)))
            viewModel.startLongLoading()
            val end = System.currentTimeMillis() + 10_000
            while (viewModel.getLoadingState()?.first in listOf(CPLoadingState.LOADING, CPLoadingState.LONG_LOADING) &&
                System.currentTimeMillis() < end) Thread.sleep(50)
            assertEquals(CPLoadingState.FETCH_FAIL_NDI_ERROR, viewModel.getLoadingState()?.first)
        } finally {
            app.networkState.value = false
            app.appStateFlow.value = appState
        }
    }

    private fun corporateAccount(): AppComponent =
        (ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent).also {
            it.uenState.value = UenItem("T08LL0001A", "Acme Pte Ltd", null)
        }

    private fun shown(): Fragment = navHost.childFragmentManager.primaryNavigationFragment!!

    /**
     * Runs the main looper's tasks due within [duration], at most a few hundred: the screens'
     * spinners ask for a frame in every frame.
     */
    private fun idle(duration: Duration) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + duration.toMillis()
        var tasks = 0
        while (tasks++ < 400 && looper.nextScheduledTaskTime.toMillis() in 1..end) looper.runOneTask()
    }

    /** The semantics nodes of the shown dialog whose texts include [title] (a dialog has its own window). */
    private fun waitForDialog(title: String): List<SemanticsNode> {
        val end = System.currentTimeMillis() + 30_000
        var shown = emptyList<SemanticsNode>()
        while (System.currentTimeMillis() < end) {
            idle(Duration.ofMillis(200))
            shown = ShadowDialog.getShownDialogs().filter { it.isShowing }
                .flatMap { dialog -> dialog.window?.decorView?.let(::allComposeNodes).orEmpty() }
            if (title in shown.texts()) return shown
        }
        throw AssertionError("no dialog titled $title: ${shown.texts()}")
    }
}
