package sg.zentanix.fragment

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.ViewModelProvider
import o.NavHostActivity
import sg.zentanix.viewModel.DiagnosticFragmentViewModel
import sg.zentanix.viewModel.DiagnosticFragmentViewModel.UiStateType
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
class DiagnosticFragmentTest {
    // The cards change after the first frame: Compose's main dispatcher must run in this test.
    @Before
    fun setUp() = resetComposeMainDispatcher()

    // The diagnostics screen, main_nav_graph's diagnosticFragment, its view model from the app's
    // view-model graph: its cards offer the checks; the key check reads the Android key store,
    // which this machine lacks, so it logs the error and offers the clean-up.
    @Test
    fun theKeyCheckLogsItsErrorAndOffersTheCleanUp() {
        val (host, navHost) = openDiagnostics()
        composeNodes(host.window.decorView).click("Check the key and certificate")

        // (the cards past the screen's end are not composed: the screen's own list is read)
        val entries = entriesOf(navHost)
        // The checks log from a background thread: the list is read through its immutable copy
        // (SnapshotStateList.toList), not iterated while it grows.
        val end = System.currentTimeMillis() + 60_000
        while (entries.toList().none { it.first == UiStateType.CLEAN_UP } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        val logged = entries.toList()
        assertTrue("$logged", logged.any { it.first == UiStateType.ERROR && it.second.startsWith("Error occurred during certificate/key fetch!") })
        assertTrue("$logged", logged.last() == (UiStateType.CLEAN_UP to "Proceed to clean up!"))
    }

    // The corporate profile's activation card is offered; its tap runs the activation check for
    // that profile, which fails here (no Android key store) and logs the error.
    @Test
    fun theCorporateActivationCardRunsItsCheck() {
        val (host, navHost) = openDiagnostics()
        composeNodes(host.window.decorView).click("Check the corporate profile's activation")

        val entries = entriesOf(navHost)
        val end = System.currentTimeMillis() + 60_000
        while (entries.toList().none { it.first == UiStateType.ERROR } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        val logged = entries.toList()
        assertTrue("$logged", logged.contains(UiStateType.PROGRESS_CDI to "Checking the activation..."))
        assertTrue("$logged", logged.contains(UiStateType.ERROR to "Error occurred!"))
    }

    private fun openDiagnostics(): Pair<NavHostActivity, NavHostFragment> {
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        navHost.navController.setGraph(
            navHost.navController.navInflater.inflate(R.navigation.main_nav_graph).also { it.setStartDestination(R.id.diagnosticFragment) },
            null,
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return host to navHost
    }

    private fun entriesOf(navHost: NavHostFragment) =
        ViewModelProvider(navHost.childFragmentManager.fragments.filterIsInstance<DiagnosticFragment>().single())[DiagnosticFragmentViewModel::class.java].uiStateItems()
}
