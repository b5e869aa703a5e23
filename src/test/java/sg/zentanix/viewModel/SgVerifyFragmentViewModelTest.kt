package sg.zentanix.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.fragment.SgVerifyFragmentArgs
import sg.zentanix.viewModel.SgVerifyFragmentViewModel.ScreenState
import sg.zentanix.viewModel.SgVerifyFragmentViewModel.UiState

/**
 * The sgVerify view model, made by the app's view-model graph: a partner's QR code read offline
 * ends in the network failure the screen offers to retry; online the partner call first needs the
 * user's ids from the secure preferences, whose store is a class named only in hidden form, so it
 * fails there (871-CS) and nothing reaches the server. A code naming no partner is refused at once.
 */
@RunWith(RobolectricTestRunner::class)
class SgVerifyFragmentViewModelTest {
    private val component = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
    private val qr = "https://app.example/sgverify?client_id=partner-1&redirect_uri=https%3A%2F%2Fpartner.example%2Fcb&state=s-1&txnNo=t-1"

    private fun viewModel() = ViewModelGraph(component, SavedStateHandle()).getHiltViewModelMap()
        .getValue(SgVerifyFragmentViewModel::class.java).get() as SgVerifyFragmentViewModel

    private fun await(viewModel: SgVerifyFragmentViewModel, state: ScreenState): ScreenState {
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.screenState() != state && System.currentTimeMillis() < end) Thread.sleep(20)
        return viewModel.screenState()
    }

    @Test
    fun readingThePartnerStopsOfflineOrAtTheHiddenIds() {
        component.networkState.value = false
        val offline = viewModel()
        offline.initialize(SgVerifyFragmentArgs(qrPayload = qr), null, false)
        assertEquals(ScreenState.SGVERIFY_GET_SCOPES_NETWORK_FAIL, await(offline, ScreenState.SGVERIFY_GET_SCOPES_NETWORK_FAIL))
        assertEquals(UiState.LOADING, offline.uiState.value)

        component.networkState.value = true
        val online = viewModel()
        online.initialize(SgVerifyFragmentArgs(qrPayload = qr), null, false)
        assertEquals(ScreenState.SGVERIFY_GET_SCOPES_FAIL, await(online, ScreenState.SGVERIFY_GET_SCOPES_FAIL))
        assertEquals(UiState.FAILED to "871-CS", online.uiState.value to online.errorCode)

        val unnamed = viewModel()
        unnamed.initialize(SgVerifyFragmentArgs(qrPayload = "https://app.example/sgverify?state=s-1"), null, false)
        assertEquals(ScreenState.SGVERIFY_INVALID_QR, unnamed.screenState())
    }
}
