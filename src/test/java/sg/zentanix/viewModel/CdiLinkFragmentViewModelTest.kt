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
import sg.zentanix.model.CdiLinkState

@RunWith(RobolectricTestRunner::class)
class CdiLinkFragmentViewModelTest {

    // The link screen's view model, made by the app's view-model graph: a tap with no entity list
    // known asks for the link status; online the request id is read through a class named only in
    // hidden form, so it fails there (890-LG001) before any call (offline, the screen's notice:
    // CdiHostedScreensTest.explainerOpensTheLinkScreenWhichOfflineOffersToTryAgainOrLeave).
    @Test
    fun linkStatusFailsAtTheHiddenRequestId() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        val viewModel = ViewModelGraph(app, SavedStateHandle()).getHiltViewModelMap()
            .getValue(CdiLinkFragmentViewModel::class.java).get() as CdiLinkFragmentViewModel

        app.networkState.value = true
        viewModel.onLinkClicked()
        assertEquals("890-LG001", failure(viewModel) { it.message == "890-LG001" }?.message)
    }

    private fun failure(viewModel: CdiLinkFragmentViewModel, expected: (Exception) -> Boolean): Exception? {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            (viewModel.stateFlow as? CdiLinkState.Failure)?.exception?.takeIf(expected)?.let { return it }
            Thread.sleep(20)
        }
        return (viewModel.stateFlow as? CdiLinkState.Failure)?.exception
    }
}
