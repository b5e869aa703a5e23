package sg.zentanix.db

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.model.EserviceItem

@RunWith(RobolectricTestRunner::class)
class GeneralDBTest {
    // The shortcut refresh as the home screen runs it: ids the server no longer returns are
    // removed, the fresh list is stored; then the user's favourites are marked and a search finds
    // a shortcut by part of its name.
    @Test
    fun shortcutsAreRefreshedMarkedAndFound() = runBlocking {
        val dao = GeneralDB.getDatabase(ApplicationProvider.getApplicationContext()).eServiceDao()
        dao.insertAll(listOf(EserviceItem("Old tax portal", "old"), EserviceItem("Housing", "hdb")))

        val fresh = listOf(EserviceItem("Housing", "hdb", lastUsedTimeStamp = 9), EserviceItem("Tax filing", "tax"))
        dao.deleteAllExcept(fresh.map { it.eServiceId })
        dao.insertAll(fresh)
        dao.updateFavourites(listOf("tax"))

        assertEquals(listOf("hdb" to false, "tax" to true), dao.getAll().sortedBy { it.eServiceId }.map { it.eServiceId to it.isFavourite })
        assertEquals(listOf("tax"), dao.search("filing").first().map { it.eServiceId })
    }
}
