package sg.zentanix.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinVerifyFragmentViewModelTest {
    // The PIN check's view model, asked of the app's view-model graph with the screen's arguments:
    // its scripts and their decoding table are held in hidden form, and the table's text is empty
    // in this tree, so the class fails to initialise when the graph makes it, as the code does.
    @Test
    fun theGraphMakesItAndItStopsAtTheEmptiedScriptTable() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val graph = ViewModelGraph(app.generatedComponent() as AppComponent, SavedStateHandle(mapOf("purpose" to "PURPOSE_CHECK_PIN")))
        val provider = graph.getHiltViewModelMap().getValue(PinVerifyFragmentViewModel::class.java)
        val failure = runCatching { provider.get() }.exceptionOrNull()
        assertTrue(failure.toString(), failure is ExceptionInInitializerError && failure.cause is ArrayIndexOutOfBoundsException)
    }
}
