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
import sg.zentanix.model.CdiUnlinkState

@RunWith(RobolectricTestRunner::class)
class CdiUnlinkViewModelsTest {
    private val app get() = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent

    private fun <T> viewModel(type: Class<T>): T =
        type.cast(ViewModelGraph(app, SavedStateHandle()).getHiltViewModelMap().getValue(type).get())

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    // The unlink screen's view model, from the app's view-model graph: online, the entity list's
    // fetch reads the device credential's id through a class named only in hidden form, so it
    // fails there (890-LG001) before any call.
    @Test
    fun unlinkListStopsAtTheHiddenCredential() {
        app.networkState.value = true
        val viewModel = viewModel(CdiUnlinkFragmentViewModel::class.java)
        viewModel.fetchUenList()
        waitFor { viewModel.state is CdiUnlinkState.FetchFailed }
        assertEquals("890-LG001", (viewModel.state as CdiUnlinkState.FetchFailed).exception.message)
    }

    // The unlink confirmation's view model: the unlink itself stops at the same hidden lookup
    // (890-UL001); nothing reaches the server or SecureCdiDB.
    @Test
    fun unlinkStopsAtTheHiddenCredential() {
        app.networkState.value = true
        val viewModel = viewModel(CdiUnlinkConfirmationFragmentViewModel::class.java)
        viewModel.performUnlink()
        waitFor { viewModel.getState() is CdiUnlinkState.UnlinkingFailed }
        assertEquals("890-UL001", (viewModel.getState() as CdiUnlinkState.UnlinkingFailed).exception.message)
    }
}
