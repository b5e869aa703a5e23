package sg.zentanix.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.NdiApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLockoutWorkerTest {
    // Made by the app's worker factory on the app's preferences: the lockout ends, the lock flag
    // is cleared.
    @Test
    fun theLockoutEndsAndTheLockIsCleared() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        app.preferences.edit().putInt("APP_LOCKED", 1).commit()
        val worker = TestListenableWorkerBuilder<AppLockoutWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals(0, app.preferences.getInt("APP_LOCKED", -1))
    }
}
