package sg.zentanix.fragment

import android.os.Looper
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import o.NavHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sg.zentanix.sp.R
import sg.zentanix.viewModel.ResetAppFragmentViewModel
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ResetAppFragmentTest {
    // The screen swaps its content after its exit animation: Compose's main dispatcher must run here.
    @Before
    fun setUp() {
        resetComposeMainDispatcher()
        secureGeneralDbInMemory()
    }

    // The reset screen as the change-PIN screen opens it (ResetAppFragmentArgs(1) on main_nav_graph),
    // injected by the app's fragment graph, its view model from the app's view-model graph: the notice
    // leads to the confirmation; the confirmed reset, offline, stops with the reset error and its retry.
    @Test
    fun theNoticeLeadsToTheConfirmationAndAnOfflineResetOffersARetry() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        app.networkState.value = false
        val controller = Robolectric.buildActivity(NavHostActivity::class.java).setup()
        val host = controller.get()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        navHost.navController.setGraph(
            navHost.navController.navInflater.inflate(R.navigation.main_nav_graph).also { it.setStartDestination(R.id.resetAppFragment) },
            ResetAppFragmentArgs(1).toBundle(),
        )
        idle()
        var nodes = composeNodes(host.window.decorView)
        assertTrue("${nodes.texts()}", host.getString(R.string.resetAppHeader) in nodes.texts())

        nodes.click(host.getString(R.string.resetAppPrimaryButton))
        idle()
        nodes = composeNodes(host.window.decorView)
        assertTrue("${nodes.texts()}", host.getString(R.string.confirmResetHeader) in nodes.texts())

        nodes.click(host.getString(R.string.confirmResetButton))
        val end = System.currentTimeMillis() + 30_000
        var dialogTexts = emptyList<String>()
        while (host.getString(R.string.resetErrorTitle) !in dialogTexts && System.currentTimeMillis() < end) {
            idle()
            dialogTexts = ShadowDialog.getShownDialogs().flatMap { shownTexts(it.window!!.decorView) }
        }
        // (the dialog's buttons show their texts in capitals)
        assertTrue("$dialogTexts", dialogTexts.containsAll(listOf(host.getString(R.string.resetErrorTitle),
            host.getString(R.string.resetErrorMessage), host.getString(R.string.retryButton).uppercase())))
        // The loading spinner stays under the dialog: the screen goes with its activity.
        controller.pause().stop().destroy()
    }

    // A deactivation the server refuses (400) resets the app here; a reset that fails (at its hidden
    // classes) ends in the reset failure (-30), whose dialog offers a retry.
    @Test
    fun aFailedResetAfterARefusedDeactivationShowsTheFailure() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        val viewModel = ViewModelGraph(app, SavedStateHandle()).getHiltViewModelMap()
            .getValue(ResetAppFragmentViewModel::class.java).get() as ResetAppFragmentViewModel
        ResetAppFragmentViewModel.handleDeactivationError(viewModel, 400, null)
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.resetState == 0 && System.currentTimeMillis() < end) Thread.sleep(50)
        assertEquals(-30, viewModel.resetState)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
