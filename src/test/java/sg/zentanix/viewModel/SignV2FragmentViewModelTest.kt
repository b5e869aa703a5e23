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
import sg.zentanix.fragment.SignV2UiStates
import sg.zentanix.viewModel.SignV2FragmentViewModel.SignV2Outcome

/**
 * The sign-v2 request's view model, made by the app's view-model graph: reading a request's
 * consent offline ends in the no-network state; online the call first needs the user's ids from the
 * secure preferences, whose store is a class named only in hidden form, so it fails there (887-C900)
 * and nothing reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
class SignV2FragmentViewModelTest {
    private val component = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent

    private fun viewModel() = ViewModelGraph(component, SavedStateHandle()).getHiltViewModelMap()
        .getValue(SignV2FragmentViewModel::class.java).get() as SignV2FragmentViewModel

    private fun await(viewModel: SignV2FragmentViewModel, outcome: SignV2Outcome): Pair<SignV2Outcome, Any?> {
        val end = System.currentTimeMillis() + 60_000
        while (viewModel.signState().first != outcome && System.currentTimeMillis() < end) Thread.sleep(20)
        return viewModel.signState()
    }

    @Test
    fun retrievingTheConsentStopsOfflineOrAtTheHiddenIds() {
        component.networkState.value = false
        val offline = viewModel()
        offline.retrieveConsent("http://127.0.0.1:9/spm/sign/v2/request-1")
        assertEquals(SignV2Outcome.STATE_NO_NETWORK to null, await(offline, SignV2Outcome.STATE_NO_NETWORK))
        assertEquals(SignV2UiStates.LOADING, offline.uiState())

        component.networkState.value = true
        val online = viewModel()
        online.retrieveConsent("http://127.0.0.1:9/spm/sign/v2/request-1")
        assertEquals(SignV2Outcome.STATE_RETRIEVE_CONSENT_FAILED to "887-C900", await(online, SignV2Outcome.STATE_RETRIEVE_CONSENT_FAILED))
        assertEquals(SignV2UiStates.ERROR, online.uiState())
    }
}
