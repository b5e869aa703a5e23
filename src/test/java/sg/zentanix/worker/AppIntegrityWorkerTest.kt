package sg.zentanix.worker

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import kotlinx.coroutines.runBlocking
import o.AppStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppIntegrityWorkerTest {

    private class Checker(private val canCheck: Boolean) : AppStore {
        var verified = false
        override fun canCheckIntegrity() = canCheck
        override fun isDeviceIntegrityCompromised() = false
        override suspend fun verifyIntegrity(application: Application, decryptionKey: String, verificationKey: String, certificateDigest: String) {
            verified = true
        }
        override suspend fun canRequestReview() = false
        override val displayName = ""
        override val storeName = ""
        override fun isAppGalleryInstalled() = false
        override suspend fun launchReview(activity: android.app.Activity) {}
        override suspend fun checkMaintenanceAppStoreUpdate() {}
    }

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
        assertEquals(ListenableWorker.Result.success(), worker(Checker(canCheck = false)).doWork())
    }

    @Test
    fun theCheckNeedsTheSecretStoreAndFailsWithoutIt() {
        val checker = Checker(canCheck = true)
        // The keys come from the native secret store, which this machine lacks: no verdict is
        // reached and nothing passes the check.
        val thrown = runCatching { runBlocking { worker(checker).doWork() } }.exceptionOrNull()
        assertTrue(thrown is UnsatisfiedLinkError)
        assertFalse(checker.verified)
    }
}
