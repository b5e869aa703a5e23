package sg.zentanix.fragment

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import common.LoginMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.model.EServiceShortcutState
import sg.zentanix.model.AuthMode
import sg.zentanix.core.model.AuthTokenPayload
import sg.zentanix.sp.R
import sg.zentanix.viewModel.AuthenticationVerifyFragmentViewModel.AuthState
import java.time.Duration

/**
 * The login verify screen as a scanned QR login reaches it on main_nav_graph (injected by the app's
 * fragment graph, its view model from the app's view-model graph).
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationVerifyFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    init {
        // the dashboard's view model (the screen's activity view model) sits over the MyInfo cache,
        // here Room's in-memory form (SQLCipher does not load on the JVM)
        val db = Room.inMemoryDatabaseBuilder(app, SecureMyInfoDB::class.java).build()
        SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
    }

    // the verifying spinner and the end screen's drawer animate: with animations off they settle
    @Before
    fun setUp() {
        animationsOff()
    }

    private fun open(screen: AuthenticationVerifyFragment, ref: String = "ref-1", shortcut: Boolean = false) = openOnMainGraph(
        screen, R.id.homeFragment, R.id.qrAuthenticationNavigation, R.id.authenticationVerifyFragment,
        args = bundleOf(
            "authObj" to AuthTokenPayload("qr", 1_700_000_000, "Partner", "nonce-1", ref, 1_700_000_120, 0, "partner.example")
                .apply { if (shortcut) client_identifier = "partner-eservice" },
            "userAuthMethod" to LoginMode.Pin, "authMode" to AuthMode.SCAN_QR, "doLoginShortcut" to shortcut,
        ),
    )

    private fun waitFor(what: String, shown: () -> Any? = { null }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            assertTrue("timed out waiting for $what (${shown()})", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    // Online, the screen verifies the login at once: the request needs the device's FFID from the
    // user's secure preferences, whose store is a class named only in hidden form, so the
    // verification fails there (its handler publishes -1) and the screen shows the failed login's
    // end screen; its button exits the app.
    @Test
    fun theLoginStopsAtTheHiddenFfidAndItsEndScreenExitsTheApp() {
        goOnline()
        val screen = AuthenticationVerifyFragment()
        open(screen)

        waitFor("the failed login") { screen.viewModel.authState == AuthState.AUTHENTICATION_FAIL && screen.viewModel.status.value == -1 }
        // The drawer's button is composed as its enter animation starts, after the first layout: a
        // device measures it in its next frame's draw pass, which Robolectric does not run, so the
        // test asks the compose view for a layout. (The button may show its text in capitals.)
        waitFor("its end screen and button", { shownTexts(screen.requireView()) }) {
            (screen.requireView() as ViewGroup).getChildAt(0).requestLayout()
            shownTexts(screen.requireView()).let { texts -> "Login unsuccessful" in texts && texts.any { it.equals("Done", true) } }
        }
        val nodes = composeNodes(screen.requireView())
        nodes.click(nodes.texts().first { it.equals("Done", ignoreCase = true) })
        waitFor("the app's exit") { screen.requireActivity().isFinishing }
    }

    // The failed login's end screen schedules the screen timeout under this login's reference; when
    // it runs out (five minutes on the main looper's clock) the screen ends the login, which from a
    // scanned QR exits the app.
    @Test
    fun theEndScreensTimeoutEndsTheLogin() = endScreenTimesOut("ref-1")

    // A request with no reference (an empty one) gets the same time limit.
    @Test
    fun theTimeoutEndsALoginWithoutAReferenceToo() = endScreenTimesOut("")

    private fun endScreenTimesOut(ref: String) {
        goOnline()
        val screen = AuthenticationVerifyFragment()
        open(screen, ref)
        waitFor("the failed login's end screen", { shownTexts(screen.requireView()) }) {
            (screen.requireView() as ViewGroup).getChildAt(0).requestLayout()
            "Login unsuccessful" in shownTexts(screen.requireView())
        }
        assertFalse(screen.requireActivity().isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        waitFor("the app's exit") { screen.requireActivity().isFinishing }
    }

    // A login shortcut (the e-service named by the request's client identifier, with no kick-off
    // address) goes on to the e-service's login, which the view model's hidden program makes: it
    // fails there, as the code does, and the screen ends the login as failed.
    @Test
    fun aLoginShortcutStopsAtTheHiddenEServiceLoginAndFails() {
        val network = ((app as NdiApplication).generatedComponent() as AppComponent).networkState
        val online = network.value
        network.value = true
        try {
            val screen = AuthenticationVerifyFragment()
            open(screen, shortcut = true)
            waitFor("the failed shortcut", { screen.eServiceViewModel.currentPairState() }) {
                screen.viewModel.authState == AuthState.AUTHENTICATION_FAIL
            }
            assertEquals(EServiceShortcutState.PROCESS_FAIL_FATAL, screen.eServiceViewModel.currentPairState()!!.first)
        } finally {
            network.value = online
        }
    }

    private fun goOnline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    // Offline, the screen asks to try again or leave (its dialog); leaving (the dialog's negative
    // button) exits the app.
    @Test
    fun offlineItOffersToRetryAndLeaving() {
        val screen = AuthenticationVerifyFragment()
        open(screen)

        assertEquals(AuthState.FAIL_NO_NETWORK, screen.viewModel.authState)
        waitFor("the no-network dialog") {
            ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { shownTexts(it.window!!.decorView) }
                .containsAll(listOf("No internet connection", "RETRY", "EXIT"))
        }
        screen.handleDialogCallback("NO_NETWORK_FRAG_TAG", sg.zentanix.core.ui.components.PopUpClickType.NEGATIVE())
        waitFor("the app's exit") { screen.requireActivity().isFinishing }
    }
}
