package sg.zentanix.fragment

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import sg.zentanix.core.ui.components.PopUpClickType
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.sp.R
import sg.zentanix.viewModel.SgVerifyFragmentViewModel.ScreenState
import sg.zentanix.viewModel.SgVerifyFragmentViewModel.UiState

@RunWith(RobolectricTestRunner::class)
class SgVerifyFragmentTest {
    init {
        // the dashboard's view model (the screen's activity view model) sits over the MyInfo cache,
        // here Room's in-memory form (SQLCipher does not load on the JVM)
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SecureMyInfoDB::class.java).build()
        SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
    }

    private val qr = "https://app.example/sgverify?client_id=partner-1&callback=https%3A%2F%2Fpartner.example%2Fcb&state=s-1&txnNo=t-1"

    /** Runs the main looper in real time until [done] holds (60 s at most). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    // A partner's verify request from a QR code, opened in sgVerifyNavGraph (main_nav_graph, from the
    // QR scan), injected by the app's fragment graph, its view model from the app's view-model graph
    // scoped to that graph: the screen takes the request and starts reading the partner, then its
    // start stops where it asks a class named only in hidden form whether sgVerify is available, as
    // the code does without it. The partner read fails too (the user's ids are in the hidden secure
    // preferences, 871-CS); OK on its generic error ends the session and leaves for home.
    @Test
    fun aVerifyRequestStopsAtTheHiddenAvailabilityAndItsFailureLeavesForHome() {
        (ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent).networkState.value = true
        val screen = SgVerifyFragment()
        val failure = runCatching {
            openOnMainGraph(screen, R.id.qrScanCameraXFragment, R.id.sgVerifyNavGraph,
                args = SgVerifyFragmentArgs(qrPayload = qr, appLinkMode = false).toBundle())
        }.exceptionOrNull()
        val causes = generateSequence(failure) { it.cause }.toList()
        assertTrue(causes.toString(), causes.any { it is ClassNotFoundException && "hidden class name" in it.message.orEmpty() })
        assertEquals("partner-1", screen.viewModel.clientId)

        waitFor { screen.viewModel.screenState() == ScreenState.SGVERIFY_GET_SCOPES_FAIL }
        assertEquals(UiState.FAILED to "871-CS", screen.viewModel.uiState.value to screen.viewModel.errorCode)

        screen.handleDialogClick("SGVERIFY_GENERIC_FAILED_DIAG_FRAG_TAG", PopUpClickType.POSITIVE())
        assertEquals(R.id.homeFragment, NavHostFragment.findNavController(screen).currentDestination?.id)
    }
}
