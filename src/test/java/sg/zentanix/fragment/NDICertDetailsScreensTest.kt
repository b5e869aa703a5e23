package sg.zentanix.fragment

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import o.NavHostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import sg.zentanix.model.CertType
import sg.zentanix.sp.R
import sg.zentanix.viewModel.NDICertDetailsFragmentViewModel
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NDICertDetailsScreensTest {
    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    // The certificate and digital identity details, opened in the app's navigation host, injected
    // by the app's fragment graph and given their view model by the app's view-model graph, load
    // the details as they open; the certificates are read through a class named only in hidden
    // form, so the load fails there and the screen, once authenticated, shows no details.
    @Test
    fun theAuthCertificateDetailsFailAtTheHiddenCertificateStore() {
        val (host, navHost) = open(R.id.ndiCertDetailsFragment, Bundle().apply { putSerializable("certType", CertType.CERT_TYPE_AUTH) })
        val screen = navHost.childFragmentManager.fragments.single() as NDICertDetailsFragment
        screen.authenticatedState()
        // The screen's own view model (the same one its viewModels() delegate holds).
        val viewModel = ViewModelProvider(screen)[NDICertDetailsFragmentViewModel::class.java]
        awaitIdle { viewModel.getAuthSections() != null }
        assertEquals(false to null, viewModel.getAuthSections())
        assertTrue(host.getString(R.string.authCertHeaderTitle) in composeNodes(host.window.decorView).texts())
    }

    @Test
    fun theDigitalIdentityDetailsFailAtTheHiddenCertificateStore() {
        val (_, navHost) = open(R.id.NDIDigitalIdentityDetailsFragment, null)
        val screen = navHost.childFragmentManager.fragments.single() as NDIDigitalIdentityDetailsFragment
        screen.authenticatedState()
        awaitIdle { screen.viewModel.getCertDetailItems() != null }
        assertEquals(false to null, screen.viewModel.getCertDetailItems())
    }

    private fun open(destination: Int, args: Bundle?): Pair<NavHostActivity, NavHostFragment> {
        // Frames only as the test moves the clock: the loading screen's spinner runs without end, and
        // a choreographer that moves the clock itself would idle for ever.
        ShadowChoreographer.setPaused(true)
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        navHost.navController.setGraph(
            navHost.navController.navInflater.inflate(R.navigation.fragment_host_navigation)
                .also { it.setStartDestination(destination) },
            args,
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return host to navHost
    }

    /** Waits for the view model's load (on the IO threads), then lets the screen recompose. */
    private fun awaitIdle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
