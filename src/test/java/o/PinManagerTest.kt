package o

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.AppComponent
import app.NdiApplication
import common.CleanupHelper
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinManagerTest {
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()
    private val component = app.generatedComponent() as AppComponent
    // the user's preferences with the lock settings the data cleaner writes: 3 tries a set, 2 sets, 60 s
    private val user = app.getSharedPreferences("pin_rules", Context.MODE_PRIVATE).apply {
        edit().putInt("APP_LOCK_TRIES_PER_SET", 3).putInt("APP_LOCK_TRIES_NUM_SET", 2)
            .putLong("APP_LOCK_DURATION", 60L).commit()
    }

    private fun wrongPin() = PinManager.evaluateLock(user, app, component.preferences.edit(), null, null)

    // Each wrong PIN counts a try; the last of a set locks the app for a while (the lockout worker
    // ends it), the last of all sets locks it for good.
    @Test
    fun wrongPinsCountTriesAndLockWhenTheyRunOut() {
        assertEquals(PinManager.LockResult.NO_OP, wrongPin())
        assertEquals(2, PinManager.remainingTries(user))
        assertEquals(PinManager.LockResult.LAST_TRY_LEFT, wrongPin())
        assertEquals(PinManager.LockResult.APP_TEMP_LOCK, wrongPin())
        assertEquals(1, component.preferences.getInt("APP_LOCKED", 0))
        assertTrue(user.getLong("APP_LOCK_TIME", -1L) > 0)
        val lockout = WorkManager.getInstance(app).getWorkInfosForUniqueWork("APP_LOCKOUT").get(60, TimeUnit.SECONDS)
        assertEquals(1, lockout.size)
        assertEquals(3, PinManager.remainingTries(user))
        wrongPin()
        wrongPin()
        assertEquals(PinManager.LockResult.APP_PERM_LOCK, wrongPin())
        assertEquals(0, PinManager.remainingTries(user))
    }

    // The lockout is scheduled under the app lock's tag, by which the app reset ends the user's work.
    @Test
    fun theAppResetEndsAPendingLockout() {
        repeat(3) { wrongPin() }
        val workManager = WorkManager.getInstance(app)
        CleanupHelper(workManager).cancelUserWork()
        val lockout = workManager.getWorkInfosForUniqueWork("APP_LOCKOUT").get(60, TimeUnit.SECONDS)
        assertEquals(WorkInfo.State.CANCELLED, lockout.single().state)
    }
}
