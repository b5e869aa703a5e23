package sg.zentanix.db

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.gen.ECKeyGenerator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.model.ReusableDPoPToken

// The secure database's schema and token DAO on Room's in-memory builder (SQLCipher has no host build).
@RunWith(RobolectricTestRunner::class)
class SecureGeneralDBTest {
    private val dao = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SecureGeneralDB::class.java)
        .build().reusableDPoPTokenDao()

    @Test
    fun aTokenIsFoundForItsScopeInAListUntilTenSecondsBeforeItExpires() = runBlocking {
        val key = ECKeyGenerator(Curve.P_256).generate()
        dao.insertToken(ReusableDPoPToken(50_000, "bearer", "dpop", "openid,inbox,myinfo", key))

        val found = dao.findToken(40_000, "inbox").single()
        assertEquals(key, found.sessionEncKey)
        assertEquals(1, dao.findToken(40_000, "myinfo").size)
        assertEquals(0, dao.findToken(40_001, "inbox").size)
        assertEquals(0, dao.findToken(0, "box").size)
    }

    @Test
    fun aNewTokenReplacesTheOneKeptForItsScope() = runBlocking {
        dao.insertToken(ReusableDPoPToken(50_000, "old", "dpop", "inbox"))
        dao.insertToken(ReusableDPoPToken(90_000, "new", "dpop", "inbox"))

        assertEquals("new", dao.findToken(0, "inbox").single().bearerToken)
    }

    // Opened as the app opens it (StorageModule, for the interceptor), the database keeps SQLCipher's
    // factory, whose native library this machine lacks: the opening fails there.
    @Test
    fun theAppsOpeningFailsAtSqlCiphersNativeLibrary() {
        val instance = SecureGeneralDB::class.java.getDeclaredField("instance").apply { isAccessible = true }
        val previous = instance.get(null)
        instance.set(null, null)
        try {
            assertThrows(UnsatisfiedLinkError::class.java) { SecureGeneralDB.getInstance(ApplicationProvider.getApplicationContext<Application>(), null) }
        } finally {
            instance.set(null, previous)
        }
    }
}
