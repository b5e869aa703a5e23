package o

import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocalAuthManagerTest {
    private val manager = LocalAuthManager(ApplicationProvider.getApplicationContext())

    @Test
    fun aPassLetsTheSameFeatureThroughUntilItExpiresOrIsReset() {
        assertTrue(manager.shouldAuthenticate(true))
        manager.updateLastAuthTime()
        assertFalse(manager.shouldAuthenticate(true))
        assertTrue(manager.shouldAuthenticate(false))
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
        assertTrue(manager.shouldAuthenticate(true))
        manager.updateLastAuthTime()
        manager.reset()
        assertTrue(manager.isAuthenticationExpired())
    }
}
