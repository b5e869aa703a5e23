package sg.zentanix.fragment

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.model.AuthMode
import sg.zentanix.sp.R

@RunWith(RobolectricTestRunner::class)
class QrAuthenticationFragmentTest {
    // A scanned QR code's login request opened on main_nav_graph's QR login graph: the screen is
    // injected by the app's fragment graph and asks the app's view-model graph for its view model,
    // whose steps run as programs decoded from its byte table; that table is empty in this tree, so
    // the view model's class fails to initialise as it is made, and the screen stops there, as the
    // code does.
    @Test
    fun theScannedRequestStopsAtTheViewModelsHiddenTable() {
        val screen = QrAuthenticationFragment()
        val failure = runCatching {
            openOnMainGraph(screen, R.id.homeFragment, R.id.qrAuthenticationNavigation,
                args = QrAuthenticationFragmentArgs("ref-1", "", AuthMode.SCAN_QR, "qr_scan").toBundle())
        }.exceptionOrNull()

        assertNotNull(screen.localAuthManager)
        val chain = generateSequence(failure) { it.cause }.toList()
        assertTrue(failure.toString(), chain.any { it is ExceptionInInitializerError } &&
            chain.any { it.stackTrace.any { frame -> frame.className.startsWith("sg.zentanix.viewModel.QrAuthenticationFragmentViewModel") } })
    }
}
