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
import org.robolectric.shadows.ShadowLooper
import sg.zentanix.viewModel.RemoteAuthFragmentViewModel.RemoteAuthState
import sg.zentanix.viewModel.RemoteAuthFragmentViewModel.UiState

@RunWith(RobolectricTestRunner::class)
class RemoteAuthFragmentViewModelTest {
    // Offline, reading the request ends at once in the no-network state (before any id is read):
    // the screen keeps its loading consent under the notice, and answering the notice leaves it.
    @Test
    fun offlineTheReadEndsInTheNoNetworkNoticeUntilItIsAnswered() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        app.networkState.value = false
        val viewModel = ViewModelGraph(app, SavedStateHandle()).getHiltViewModelMap()
            .getValue(RemoteAuthFragmentViewModel::class.java).get() as RemoteAuthFragmentViewModel

        viewModel.fetchRemoteAuth("http://127.0.0.1:9/remote-auth/r-1")
        val end = System.currentTimeMillis() + 60_000
        while (viewModel.getRequestState().first != RemoteAuthState.STATE_NO_NETWORK && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(RemoteAuthState.STATE_NO_NETWORK to null, viewModel.getRequestState())
        assertEquals(UiState.LOADING, viewModel.getUiState())

        viewModel.dismissDialog()
        assertEquals(RemoteAuthState.STATE_INIT, viewModel.getRequestState().first)
    }
}
