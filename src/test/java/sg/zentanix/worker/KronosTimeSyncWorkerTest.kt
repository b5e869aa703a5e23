package sg.zentanix.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.NdiApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KronosTimeSyncWorkerTest {
    // The app's worker factory makes the worker on the app's clock; no NTP server answers here, so
    // the clock has no network time yet and the work asks to run again.
    @Test
    fun anUnsyncedClockRetries() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        assumeTrue(app.ntpClock!!.getCurrentNtpTimeMs() == null)
        val worker = TestListenableWorkerBuilder<KronosTimeSyncWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .build()
        assertEquals(ListenableWorker.Result.retry(), worker.doWork())
    }
}
