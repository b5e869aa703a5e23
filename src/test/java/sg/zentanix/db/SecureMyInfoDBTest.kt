package sg.zentanix.db

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.model.MyInfoRawPersonData
import sg.zentanix.model.MyInfoTimeWithId

// The MyInfo cache's schema and DAO on Room's in-memory builder (SQLCipher has no host build).
@RunWith(RobolectricTestRunner::class)
class SecureMyInfoDBTest {
    private val dao = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SecureMyInfoDB::class.java)
        .build().getRawPersonDao()

    @Test
    fun clearingTheCacheKeepsTheShowHideSelection() = runBlocking {
        dao.savePersonData(MyInfoRawPersonData("{}", true, 1_000, 10, false))
        dao.savePersonData(MyInfoRawPersonData("[]", false, 2_000, 99900, false))
        dao.savePersonData(MyInfoRawPersonData("{\"a\":1}", true, 3_000, 10, true))

        assertEquals(listOf(MyInfoTimeWithId(3_000, 10), MyInfoTimeWithId(2_000, 99900)), dao.getTimesWithIds()!!.sortedBy { it!!.categoryId })
        assertEquals(1, dao.clearPersonData())
        assertNull(dao.getPersonData(10))
        assertEquals("[]", dao.getPersonData(99900)!!.data)
        assertEquals(1, dao.clearCategories(listOf(99900, 5)))
    }

    // Opened as the app's graph opens it, the cache keeps SQLCipher's factory, whose native library
    // this machine lacks: the opening fails there.
    @Test
    fun theAppsOpeningFailsAtSqlCiphersNativeLibrary() {
        val instance = SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
        val previous = instance.get(null)
        instance.set(null, null)
        try {
            assertThrows(UnsatisfiedLinkError::class.java) { SecureMyInfoDB.getInstance(ApplicationProvider.getApplicationContext<Application>(), null) }
        } finally {
            instance.set(null, previous)
        }
    }
}
