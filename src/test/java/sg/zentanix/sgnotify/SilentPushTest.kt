package sg.zentanix.sgnotify

import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.DefaultWorkerFactory
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import androidx.work.testing.TestListenableWorkerBuilder
import app.NdiApplication
import org.junit.After
import sg.zentanix.sgnotify.di.module.InboxNetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import sg.zentanix.sgnotify.service.InboxStandIn
import sg.zentanix.sgnotify.service.SilentPushReplyService
import sg.zentanix.sgnotify.worker.SilentPushReplyWorker
import sg.zentanix.sgnotify.worker.SilentPushReplyWorker_Factory

@RunWith(RobolectricTestRunner::class)
class SilentPushTest {
    private val server = InboxStandIn().start()
    private val inboxUrl = System.getProperty(InboxNetworkModule.SETTING_URL)

    @After
    fun stop() {
        if (inboxUrl == null) System.clearProperty(InboxNetworkModule.SETTING_URL) else System.setProperty(InboxNetworkModule.SETTING_URL, inboxUrl)
        server.stop()
    }

    private fun worker(attempt: Int): SilentPushReplyWorker {
        val service = Retrofit.Builder().baseUrl(server.baseUrl()).build().create(SilentPushReplyService::class.java)
        val input = Data.Builder().putString("messageId", "m1").putLong("timestamp", 5L).build()
        val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), attempt, 0,
            Executor { it.run() }, Dispatchers.Unconfined, WorkManagerTaskExecutor(Executor { it.run() }),
            DefaultWorkerFactory, ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() })
        return SilentPushReplyWorker_Factory.newInstance(ApplicationProvider.getApplicationContext(), params, null, service)
    }

    // The reply's environment field is a hidden string, so the reply fails before it is sent:
    // retried once, then given up, and the server never hears of it.
    @Test
    fun replyWorkerRetriesThenFails() = runBlocking {
        assertEquals(ListenableWorker.Result.retry(), worker(0).doWork())
        assertEquals(ListenableWorker.Result.failure(), worker(2).doWork())
        assertTrue(server.silentReplies.isEmpty())
    }

    // The app's worker factory makes the reply worker on the inbox's reply service (pointed at the
    // stand-in by its setting) and the app's push feature; the reply stops at the same hidden string.
    @Test
    fun theAppsWorkerFactoryMakesTheReplyWorker() = runBlocking {
        System.setProperty(InboxNetworkModule.SETTING_URL, server.baseUrl())
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val worker = TestListenableWorkerBuilder<SilentPushReplyWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).build()
        assertEquals(ListenableWorker.Result.retry(), worker.doWork())
        assertTrue(server.silentReplies.isEmpty())
    }
}
