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
class HomeFragmentViewModelTest {
    // The home screen's view model, asked of the app's view-model graph: as it is made it listens
    // to the secure preferences, whose store it reads through a class named only in hidden form,
    // so it stops there, as the code does without it, before any e-service is loaded.
    @Test
    fun theGraphMakesItAndItStopsAtTheHiddenPreferenceStore() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        assertTrue(ViewModelGraph.viewModelKeys().getValue(HomeFragmentViewModel::class.java))
        val graph = ViewModelGraph(app.generatedComponent() as AppComponent, SavedStateHandle())
        val failure = runCatching { graph.getHiltViewModelMap().getValue(HomeFragmentViewModel::class.java).get() }.exceptionOrNull()
        assertTrue(failure.toString(), failure is ClassNotFoundException && "(534, 5, 0)" in failure.message!!)
    }
}
