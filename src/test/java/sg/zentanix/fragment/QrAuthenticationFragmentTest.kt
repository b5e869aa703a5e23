package sg.zentanix.fragment

import androidx.navigation.fragment.NavHostFragment
import o.QrScanDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.model.AuthMode
import sg.zentanix.sp.R

@RunWith(RobolectricTestRunner::class)
class QrAuthenticationFragmentTest {
    // A scanned QR code's login request opened on main_nav_graph's QR login graph by the scan
    // screen's move that the app's QR handler (o.ConsentBuilder) hands for it: the screen reads the
    // code's reference from its arguments; it is injected by the app's fragment graph and asks the
    // app's view-model graph for its view model, whose steps run as programs decoded from its byte
    // table; that table is empty in this tree, so the view model's class fails to initialise as it
    // is made, and the screen stops there, as the code does.
    @Test
    fun theScannedRequestStopsAtTheViewModelsHiddenTable() {
        val screen = QrAuthenticationFragment()
        val login = QrScanDirections.Default("https://login.example/qrlogin?auth_ref=a-1&param1=n-1", false, "n-1")
        val failure = runCatching {
            openOnMainGraph(screen, R.id.qrScanCameraXFragment, args = login.arguments) { navigate(login.actionId, login.arguments) }
        }.exceptionOrNull()

        val entry = NavHostFragment.findNavController(screen).getBackStackEntry(R.id.qrAuthenticationFragment)
        val args = QrAuthenticationFragmentArgs.fromBundle(entry.arguments!!)
        assertEquals("a-1" to AuthMode.SCAN_QR, args.authRef to args.authMode)
        assertNotNull(screen.localAuthManager)
        val chain = generateSequence(failure) { it.cause }.toList()
        assertTrue(failure.toString(), chain.any { it is ExceptionInInitializerError } &&
            chain.any { it.stackTrace.any { frame -> frame.className.startsWith("sg.zentanix.viewModel.QrAuthenticationFragmentViewModel") } })
    }
}
