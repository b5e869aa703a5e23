package sg.zentanix.worker

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import app.NdiApplication
import kotlinx.coroutines.runBlocking
import o.MyInfoCacheStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.model.MyInfoRawPersonData

/**
 * The MyInfo cache's sweep: scheduled by MyInfoCacheStore at the cache's expiry and made by the
 * app's worker factory over the MyInfo cache (Room's in-memory form of SecureMyInfoDB put in its
 * place: SQLCipher has no host build).
 */
@RunWith(RobolectricTestRunner::class)
class MyInfoWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()
    private val db = Room.inMemoryDatabaseBuilder(app, SecureMyInfoDB::class.java).build()

    init {
        SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
    }

    // The rows kept before the app's clock's now are removed; a later run with none left to
    // remove is a completed sweep too, not one to run again.
    @Test
    fun theScheduledSweepRemovesTheExpiredRows() = runBlocking {
        MyInfoCacheStore.scheduleExpiry(app, WorkManager.getInstance(app), app.now() + 60_000)
        val scheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork("MyInfoWorker").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.state)

        val dao = db.getRawPersonDao()
        dao.savePersonData(MyInfoRawPersonData("{}", true, app.now() - 1_000, 10, false))
        dao.savePersonData(MyInfoRawPersonData("{}", true, app.now() + 60_000, 11, false))
        suspend fun sweep() = TestListenableWorkerBuilder<MyInfoWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).build().doWork()

        assertEquals(ListenableWorker.Result.success(), sweep())
        assertNull(dao.getPersonData(10))
        assertNotNull(dao.getPersonData(11))
        assertEquals(ListenableWorker.Result.success(), sweep())
    }
}
