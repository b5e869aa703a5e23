package sg.zentanix.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import kotlinx.coroutines.runBlocking
import o.ErrorCodeMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sg.zentanix.core.model.MyInfoCategory
import sg.zentanix.core.model.MyInfoSubCategory
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.model.AppState
import sg.zentanix.model.MyInfoRawPersonData
import sg.zentanix.viewModel.MyInfoShowHideCategoryFragmentViewModel.ViewState

// The show/hide screen's model from the app's graph, over the MyInfo cache (Room's in-memory form
// of SecureMyInfoDB put in its place: SQLCipher has no host build).
@RunWith(RobolectricTestRunner::class)
class MyInfoShowHideCategoryFragmentViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()
    private val component = app.generatedComponent() as AppComponent
    private val db = Room.inMemoryDatabaseBuilder(app, SecureMyInfoDB::class.java).build().also {
        SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, it)
    }

    private fun viewModel() = ViewModelGraph(component, SavedStateHandle()).getHiltViewModelMap()
        .getValue(MyInfoShowHideCategoryFragmentViewModel::class.java).get() as MyInfoShowHideCategoryFragmentViewModel

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun theSelectionLeavesOutTheFixedCategoriesAndShowsUnsetSubcategories() = runBlocking {
        val stored = listOf(
            MyInfoCategory("Personal", 0, 1, listOf(MyInfoSubCategory("Name", null, 11), MyInfoSubCategory("Race", false, 12))),
            MyInfoCategory("Fixed", 0, 99902, listOf(MyInfoSubCategory("Card", true, 21)))
        )
        db.getRawPersonDao().savePersonData(
            MyInfoRawPersonData(ErrorCodeMapper.categoryListAdapter().toJson(stored), false, 0, 99900, false)
        )
        val viewModel = viewModel()
        viewModel.startLoad()
        await { viewModel.getState().first == ViewState.FETCHED_LIST }

        val listed = viewModel.getState().second!!
        assertEquals(listOf(1), listed.map { it.categoryID })
        assertEquals(listOf(true, false), listed[0].subcategories!!.map { it.localSelected })
    }

    @Test
    fun theKillSwitchShowsMaintenance() {
        component.appStateFlow.value = AppState(killSwitchMyInfoState = true)
        val viewModel = viewModel()
        viewModel.startLoad()
        assertEquals(ViewState.IN_MAINTENANCE, viewModel.getState().first)
    }
}
