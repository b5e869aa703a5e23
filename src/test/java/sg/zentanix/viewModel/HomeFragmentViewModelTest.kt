package sg.zentanix.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.db.SecureMyInfoDB

@RunWith(RobolectricTestRunner::class)
class HomeFragmentViewModelTest {
    // The secure databases the view model reaches (the MyInfo cache, and the secure store of the
    // inbox module's request-assertion interceptor) in Room's in-memory form, as SQLCipher has no
    // host build; the ones before the test are put back after it.
    private val databases = listOf(SecureMyInfoDB::class.java, SecureGeneralDB::class.java)
    private val instances = databases.map { it.getDeclaredField("instance").apply { isAccessible = true } }
    private val previous = instances.map { it.get(null) }

    @Before
    fun setUp() = databases.zip(instances).forEach { (database, instance) ->
        instance.set(null, Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), database).build())
    }

    @After
    fun tearDown() = instances.zip(previous).forEach { (instance, database) -> instance.set(null, database) }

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
