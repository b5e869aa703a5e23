package sg.zentanix.appstore

import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.TestListenableWorkerBuilder
import app.AppComponent
import app.NdiApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.worker.AppIntegrityWorker

@RunWith(RobolectricTestRunner::class)
class AppStoreIntegrityTest {
    // The integrity worker made by the app's worker factory with the app's store: the check runs
    // and nothing passes it, and the store itself fails a check that gets no verdict (Play
    // Integrity answers at once that it is not available, -2: this phone has no Play Store).
    @Test
    fun theAppsIntegrityCheckStaysInForce() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val store = (app.generatedComponent() as AppComponent).appStore
        assertTrue(store is GooglePlayFeatureImpl && store.canCheckIntegrity())
        val worker = TestListenableWorkerBuilder<AppIntegrityWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .build()
        assertTrue(runCatching { runBlocking { worker.doWork() } }.exceptionOrNull() != null)
        val refused = runCatching { runBlocking { store.verifyIntegrity(app, "", "", "") } }.exceptionOrNull()
        assertTrue(refused!!.message!!.startsWith("-2:"))
    }
}
