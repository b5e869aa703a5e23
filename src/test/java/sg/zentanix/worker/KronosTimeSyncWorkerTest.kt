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
class KronosTimeSyncWorkerTest {
    // The app's worker factory makes the worker on the app's clock: until an NTP server has
    // answered, the clock has no network time and the work asks to run again; once it has, it
    // succeeds.
    @Test
    fun anUnsyncedClockRetries() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val synced = app.ntpClock!!.getCurrentNtpTimeMs() != null
        val worker = TestListenableWorkerBuilder<KronosTimeSyncWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .build()
        val expected = if (synced) ListenableWorker.Result.success() else ListenableWorker.Result.retry()
        assertEquals(expected, worker.doWork())
    }
}
