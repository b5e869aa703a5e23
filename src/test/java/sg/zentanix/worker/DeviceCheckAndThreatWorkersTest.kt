package sg.zentanix.worker

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import androidx.work.testing.TestListenableWorkerBuilder
import app.AppComponent
import app.NdiApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.util.concurrent.LinkedBlockingQueue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import sg.zentanix.BackForeGrdAppLifecycleObserver

/** The device check and threat report workers, made by the app's worker factory. */
@RunWith(RobolectricTestRunner::class)
class DeviceCheckAndThreatWorkersTest {
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()

    @After
    fun backToBackground() = BackForeGrdAppLifecycleObserver.reset()

    // In the foreground with notifications off, the check publishes the notice that asks for them;
    // its own device check runs through a hidden class and fails there: the worker's handler logs
    // the failure.
    @Test
    fun withNotificationsOffTheDeviceCheckAsksForThem() {
        val logged = LinkedBlockingQueue<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged.add(message) }
        }
        Timber.plant(tree)
        try {
            BackForeGrdAppLifecycleObserver.setAppInForeground(true)
            shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
            val worker = TestListenableWorkerBuilder<DeviceCheckWorker>(app)
                .setWorkerFactory(app.workManagerConfiguration.workerFactory).build()
            assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
            assertEquals(false, (app.generatedComponent() as AppComponent).appUpdateSubject.value!!.notificationsEnabled)
            assertTrue(logged.toString(), logged.any { "DeviceCheckWorker" in it && "hidden class name" in it })
        } finally {
            Timber.uproot(tree)
            BackForeGrdAppLifecycleObserver.setAppInForeground(false)
        }
    }

    // Nothing to report succeeds; a report needs the user's ids from the hidden store, so it is
    // retried, and after three retries it fails.
    @Test
    fun aThreatReportStopsAtTheHiddenUserIdsAndIsRetried() = runBlocking {
        fun worker(attempt: Int, vararg threats: String) = TestListenableWorkerBuilder<ThreatLoggingWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .setInputData(workDataOf("DeviceCheckWorker" to arrayOf(*threats)))
            .setRunAttemptCount(attempt).build()
        assertEquals(ListenableWorker.Result.success(), worker(0).doWork())
        assertEquals(ListenableWorker.Result.retry(), worker(0, "ROOTED").doWork())
        assertEquals(ListenableWorker.Result.failure(), worker(3, "ROOTED").doWork())
    }
}
