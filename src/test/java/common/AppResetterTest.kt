package common

import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.AppComponent
import app.NdiApplication
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.core.model.MyInfoPhotoCard
import sg.zentanix.model.SafeEntryQueryResponseVenueItem

@RunWith(RobolectricTestRunner::class)
class AppResetterTest {
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()
    private val component = app.generatedComponent() as AppComponent

    // The reset removes the user's app settings, the databases' rows, the saved files, the cached
    // photos and the user's background work, and marks the token as not delinked; other settings stay.
    @Test
    fun theResetClearsWhatTheUserLeftOnThePhone() = runBlocking {
        val db = component.safeEntryDb
        db.safeEntryDao().saveVenue(SafeEntryQueryResponseVenueItem("Mall", "a1", "t1", checkInTime = 10))
        component.preferences.edit().putInt("APP_LOCKED", 1).putBoolean("DIAGNOSTICS_FLAG", true).commit()
        val saved = File(app.filesDir, "statement.pdf").apply { writeText("pdf") }
        val photos = ConcurrentHashMap<String, MyInfoPhotoCard>().apply { put("photo", MyInfoPhotoCard(true, "NRIC", null, 1, true, "photo", null, null, null, null)) }
        val tokenDelink = MutableStateFlow(2)
        val workManager = WorkManager.getInstance(app)
        val lockWork = OneTimeWorkRequest.Builder(sg.zentanix.worker.AppLockoutWorker::class.java).addTag("TAG_APP_LOCK")
            .setInitialDelay(1, java.util.concurrent.TimeUnit.HOURS).build()
        workManager.enqueue(lockWork).result.get()

        val reset = withContext(Dispatchers.IO) {
            AppResetter.shared.resetApp(app, null, component.editor, tokenDelink, LocalStore.getInstance(app),
                dagger.Lazy { arrayOf<androidx.room.RoomDatabase>(db) }, null, CleanupHelper(workManager), photos) { e, _ -> throw e }
        }

        assertTrue(reset)
        assertEquals(0, withContext(Dispatchers.IO) { db.query("SELECT * FROM SafeEntryCheckInVenues", null).use { it.count } })
        assertFalse(component.preferences.contains("APP_LOCKED"))
        assertTrue(component.preferences.getBoolean("DIAGNOSTICS_FLAG", false))
        assertFalse(saved.exists())
        assertTrue(photos.isEmpty())
        assertEquals(0, tokenDelink.value)
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfoById(lockWork.id).get()!!.state)
    }
}
