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
class AuthenticationPinFragmentViewModelTest {
    // The PIN screen's view model, asked of the app's view-model graph: its programs run on
    // interpreter.StackMachine from a table held in hidden form, whose text the first commit
    // emptied, so the class fails to initialise when the graph makes it, as the code does.
    @Test
    fun theGraphMakesItAndItStopsAtTheEmptiedProgramTable() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val graph = ViewModelGraph(app.generatedComponent() as AppComponent, SavedStateHandle())
        val provider = graph.getHiltViewModelMap().getValue(AuthenticationPinFragmentViewModel::class.java)
        val failure = runCatching { provider.get() }.exceptionOrNull()
        // (the first ask fails in the class's initialiser; a later one in the same test JVM finds
        // the class failed already)
        val chain = generateSequence(failure) { it.cause }.toList()
        assertTrue(failure.toString(), chain.any {
            it is ExceptionInInitializerError && it.cause is ArrayIndexOutOfBoundsException ||
                it is NoClassDefFoundError && it.message.orEmpty().contains("Could not initialize class")
        })
    }
}
