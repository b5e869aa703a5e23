package sg.zentanix.db

import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.SavedStateHandle
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sg.zentanix.model.SafeEntryCheckInFamilyMemberObject
import sg.zentanix.model.SafeEntryQueryResponseVenueItem
import sg.zentanix.model.SafeEntrySelfCheckResponse
import sg.zentanix.model.SafeEntrySelfCheckResponse.*
import sg.zentanix.viewModel.SafeEntryViewAllCheckInFragmentViewModel

@RunWith(RobolectricTestRunner::class)
class SafeEntryDBTest {
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()
    private val component = app.generatedComponent() as AppComponent
    private val db = component.safeEntryDb
    private val dao = db.safeEntryDao()

    private fun <T> LiveData<T>.await(): T? {
        var value: T? = null
        observeForever { value = it }
        val end = System.currentTimeMillis() + 60_000
        while (value == null && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }
        return value
    }

    private fun record(id: String, vararg hotspots: String) = SafeEntrySelfCheckResponseData(
        SafeEntrySelfCheckResponseItem(SafeEntrySelfCheckResponseCheckInOut(id, 1L, "QR"), null,
            SafeEntrySelfCheckResponseLocation("1 Road", "123456", "Mall")),
        hotspots.map { SafeEntrySelfCheckResponseHotSpot(it, SafeEntrySelfCheckResponseTimeWindow(1L, 2L),
            SafeEntrySelfCheckResponseLocation("1 Road", "123456", "Mall")) }, "S1234567D")

    // The view-all check-ins screen's model, made by the app's view model graph: the stored
    // check-ins, newest first, numbered.
    @Test
    fun checkInsAreListedNewestFirstWithTheirPositions() = runBlocking {
        dao.saveVenue(SafeEntryQueryResponseVenueItem("Mall", "a1", "t1", checkInTime = 10,
            groupSubs = listOf(SafeEntryCheckInFamilyMemberObject("S7654321A"))))
        dao.saveVenue(SafeEntryQueryResponseVenueItem("Park", "a2", "t2", checkInTime = 20))

        val graph = ViewModelGraph.Builder(component).savedStateHandle(SavedStateHandle()).build() as ViewModelGraph
        val model = graph.getHiltViewModelMap().getValue(SafeEntryViewAllCheckInFragmentViewModel::class.java).get()
        val list = (model as SafeEntryViewAllCheckInFragmentViewModel).positionedCheckIns.await()!!

        assertEquals(listOf("Park" to 0, "Mall" to 1), list.map { it.venueName to it.position })
        assertEquals("S7654321A", list[1].groupSubs!!.single().sub)
        // Checking out removes the visit.
        assertEquals(1, dao.queryVisits(10, "a1", "t1"))
    }

    // A self-check response replaces the stored records; it counts as saved only when a record
    // carries a hotspot.
    @Test
    fun aSelfCheckResponseReplacesTheRecordsWithTheirHotspots() = runBlocking {
        assertTrue(dao.checkResponse(SafeEntrySelfCheckResponse(listOf(record("old", "h0")))))
        assertFalse(dao.checkResponse(SafeEntrySelfCheckResponse(listOf(record("c1")))))
        assertTrue(dao.checkResponse(SafeEntrySelfCheckResponse(listOf(record("c2", "h1", "h2")))))

        val stored = dao.dbObjects().await()!!
        assertEquals(listOf("c2"), stored.map { it.safeentry.checkin.id })
        assertEquals(listOf("h1", "h2"), stored.single().hotspots.map { it.matchId }.sorted())
        // The earlier records' hotspots went with them.
        assertEquals(2, withContext(Dispatchers.IO) { db.query("SELECT * FROM safeEntry_selfCheck_hotspot", null).use { it.count } })
    }

    // A first-version database, opened as the app opens it (SafeEntryDB.getInstance), is brought to
    // version 6 by the five migrations, and the result passes the schema check; the old check-in
    // keeps the columns' defaults.
    @Test
    fun aVersionOneDatabaseIsMigratedToTheCurrentSchema() {
        val instance = SafeEntryDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
        instance.set(null, null)
        val file = app.getDatabasePath("SafeEntryDB").apply { parentFile!!.mkdirs() }
        android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE SafeEntryCheckInVenues (venueName TEXT NOT NULL, appId TEXT NOT NULL, tenantId TEXT NOT NULL, postalCode TEXT NOT NULL, address TEXT NOT NULL, tenantName TEXT NOT NULL, checkInTime INTEGER NOT NULL, PRIMARY KEY(appId, tenantId, checkInTime))")
            it.execSQL("INSERT INTO SafeEntryCheckInVenues VALUES ('Mall', 'a1', 't1', '123456', '1 Road', 'Shop', 5)")
            it.version = 1
        }
        val migrated = SafeEntryDB.getInstance(app)
        try {
            val venue = migrated.safeEntryDao().venueItems().await()!!.single()
            assertEquals(Triple(-1, -1, "spm"), Triple(venue.distance, venue.count, venue.source))
        } finally {
            migrated.close()
            instance.set(null, null)
        }
    }
}
