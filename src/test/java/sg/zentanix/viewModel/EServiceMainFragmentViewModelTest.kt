package sg.zentanix.viewModel

import android.content.Context
import android.os.Bundle
import common.AnalyticsFeature
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.NdiApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import o.AnalyticsTracker
import o.DispatcherProvider
import o.FavouritesRepository
import sg.zentanix.db.GeneralDB
import sg.zentanix.exception.NoNetworkException
import sg.zentanix.model.AppState
import sg.zentanix.model.EServiceFavourites
import sg.zentanix.model.EServiceListResultState
import sg.zentanix.model.EserviceItem
import sg.zentanix.model.FavShortcutsException
import sg.zentanix.model.FavouritesSaveState
import sg.zentanix.service.NdiRequestAssertionInterceptor

@RunWith(RobolectricTestRunner::class)
class EServiceMainFragmentViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()
    private val preferences = app.getSharedPreferences("eservices", Context.MODE_PRIVATE)
    private val network = MutableStateFlow<Boolean?>(null)
    private val logged = mutableListOf<String?>()
    private val analytics = AnalyticsTracker(object : AnalyticsFeature {
        override fun logEvent(name: String, bundle: Bundle?) { logged += bundle?.getString(name) }
        override fun setUserId(s: String) {}
        override fun setScreenName(screenName: String) {}
        override fun recordError(e: Throwable) {}
    })

    private fun viewModel(vararg items: EserviceItem): EServiceMainFragmentViewModel {
        val db = Room.inMemoryDatabaseBuilder(app, GeneralDB::class.java).allowMainThreadQueries().build()
        runBlocking { db.eServiceDao().insertAll(items.toList()) }
        val service = object : FavouritesRepository.FavouritesService {
            override suspend fun saveFavourites(
                favourites: EServiceFavourites,
                requestMode: NdiRequestAssertionInterceptor.RequestMode,
            ): retrofit2.Response<EServiceFavourites> = throw AssertionError("no server call expected")
        }
        return EServiceMainFragmentViewModel(
            app, preferences, DispatcherProvider(), analytics, db, FavouritesRepository(service),
            MutableStateFlow<AppState?>(null), network,
        )
    }

    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 60_000
        while (!done(read()) && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return read()
    }

    // The stored e-services that can be opened are listed by name; until the user has saved
    // shortcuts once, the popular ones are offered as the favourites, and stored favourites win.
    @Test
    fun storedServicesAreListedAndPopularOnesOfferedUntilFavouritesExist() {
        val first = viewModel(
            EserviceItem("Tax", "tax", kickOffUrl = "https://tax.example", isPopular = true),
            EserviceItem("Housing", "hdb", kickOffUrl = "https://hdb.example"),
            EserviceItem("Closed", "closed", isPopular = true),
        )
        val listed = await({ first.getListResultState().value }) { it is EServiceListResultState.RESULT }
        assertEquals(listOf("hdb", "tax"), (listed as EServiceListResultState.RESULT).eServiceItems.map { it.eServiceId })
        assertEquals(setOf("tax"), first.getFavouriteIds().value)

        val second = viewModel(
            EserviceItem("Tax", "tax", kickOffUrl = "https://tax.example", isPopular = true),
            EserviceItem("Housing", "hdb", kickOffUrl = "https://hdb.example", isFavourite = true),
        )
        await({ second.getListResultState().value }) { it is EServiceListResultState.RESULT }
        assertEquals(setOf("hdb"), second.getFavouriteIds().value)
    }

    // Once the user has saved shortcuts, an empty choice is kept: popular ones are not offered again.
    @Test
    fun afterAnEditTheEmptyFavouritesStayEmpty() {
        preferences.edit().putBoolean("HAS_EDITED_FAVOURITE_SHORTCUTS", true).commit()
        val viewModel = viewModel(EserviceItem("Tax", "tax", kickOffUrl = "https://tax.example", isPopular = true))
        await({ viewModel.getListResultState().value }) { it is EServiceListResultState.RESULT }
        assertEquals(emptySet<String>(), viewModel.getFavouriteIds().value)
    }

    // Saving shortcuts offline fails at once with no network (not logged); online it needs the device
    // credential from the hidden store, which is not to be had here, so it fails as 897-P007, logged under "eservice".
    @Test
    fun savingShortcutsFailsOfflineAndWithoutTheCredential() {
        val viewModel = viewModel()
        viewModel.saveFavShortcuts(SnapshotStateList<String>().apply { add("tax") })
        val offline = await({ viewModel.getSaveState() }) { it is FavouritesSaveState.FAILURE }
        assertTrue((offline as FavouritesSaveState.FAILURE).error is NoNetworkException)
        assertEquals(emptyList<String?>(), logged)

        viewModel.resetSaveState()
        network.value = true
        viewModel.saveFavShortcuts(SnapshotStateList<String>().apply { add("tax") })
        val online = await({ viewModel.getSaveState() }) { it is FavouritesSaveState.FAILURE }
        assertEquals("897-P007", ((online as FavouritesSaveState.FAILURE).error as FavShortcutsException).code)
        assertEquals(listOf<String?>("Error code: 897-P007"), logged)
    }
}
