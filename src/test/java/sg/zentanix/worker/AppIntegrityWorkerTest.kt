package sg.zentanix.worker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import kotlinx.coroutines.runBlocking
import o.AppStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppIntegrityWorkerTest {

    private fun worker(checker: AppStore?) =
        TestListenableWorkerBuilder<AppIntegrityWorker>(ApplicationProvider.getApplicationContext())
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                    AppIntegrityWorker(appContext, workerParameters, checker)
            })
            .build()

    @Test
    fun withoutACheckerTheWorkEndsInSuccess() = runBlocking {
        assertEquals(ListenableWorker.Result.success(), worker(null).doWork())
    }
}
