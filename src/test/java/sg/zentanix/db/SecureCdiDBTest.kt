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
import sg.zentanix.model.CdiProfileEntityData
import sg.zentanix.model.UenItem

// The corporate profile's database: its key comes through hidden classes, so opening it fails
// there; its schema and DAOs on Room's in-memory builder (SQLCipher has no host build).
@RunWith(RobolectricTestRunner::class)
class SecureCdiDBTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun openingFailsAtTheHiddenKeyProvider() {
        assertThrows(ClassNotFoundException::class.java) { SecureCdiDB.open(app) }
    }

    @Test
    fun aNewUenListKeepsLastUseAndTheUnlinkClearsEverything() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(app, SecureCdiDB::class.java).build()
        val uens = db.getCdiDao()
        val cache = db.getSecureDao()
        uens.saveUenList(listOf(UenItem("U1", "One", null), UenItem("U2", "Two", null)))
        uens.updateLastUsed("U1", 500)
        uens.saveUenList(listOf(UenItem("U1", "One Pte", null), UenItem("U3", "Three", 7)))
        assertEquals(listOf(UenItem("U1", "One Pte", 500), UenItem("U3", "Three", 7)), uens.getUenList().sortedBy { it.uen_no })

        cache.saveProfileData(CdiProfileEntityData("U1", -2, "[1]", 1))
        cache.saveProfileData(CdiProfileEntityData("U1", 0, "{}", 1))
        cache.saveProfileData(CdiProfileEntityData("U1", 3, "{}", 1))
        assertEquals(2, cache.deleteUenCache("U1", 0))
        assertEquals("[1]", cache.getProfileData("U1", -2)!!.data)
        cache.saveProfileData(CdiProfileEntityData("U1", 3, "{}", 2))
        assertEquals(1, cache.clearUenCache("U1", listOf(-2)))

        uens.clearAll()
        assertEquals(emptyList<UenItem>(), uens.getUenList())
        assertNull(cache.getProfileData("U1", -2))
    }
}
