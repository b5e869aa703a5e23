package sg.zentanix.logging

import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.featuremodule.PersistentLogInfo
import sg.zentanix.logging.db.PersistentLoggingDB
import sg.zentanix.logging.db.PersistentLoggingEntry
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class PersistentLoggingFeatureTest {

    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()
    private val feature = (app.generatedComponent() as AppComponent).persistentLogging as PersistentLoggingFeatureImpl
    private val db = PersistentLoggingDB.getOrCreate(app)!!

    private fun count(): Int = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM LoggingData").use { it.moveToFirst(); it.getInt(0) }

    @After
    fun closeTheLog() {
        // The database is one per process: empty it, close it and let the next test open its own.
        db.openHelper.writableDatabase.execSQL("DELETE FROM LoggingData")
        db.close()
        PersistentLoggingDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    // The app's graph's troubleshooting log (the one the MyInfo view models hold) exports the saved
    // entries, oldest first, as one JSON list; empty fields are left out. (Room refuses the main thread.)
    @Test
    fun theGraphsLogExportsTheSavedEntriesAsJson() = runBlocking(Dispatchers.IO) {
        db.dao.insert(PersistentLoggingEntry(20L, "ERR2", "second", "F2", "background", "7", "sg.zentanix.sp", "1.2", "Pixel"))
        db.dao.insert(PersistentLoggingEntry(10L, "ERR1", "first", null, "foreground", "7", "sg.zentanix.sp", "1.2", null))
        val file = File(app.cacheDir, "troubleshooting.json")

        feature.exportLogs(file)

        assertEquals(
            """[{"timestamp":10,"errorName":"ERR1","message":"first","appState":"foreground","appBuild":"7",""" +
                """"appPackage":"sg.zentanix.sp","appVersion":"1.2"},{"timestamp":20,"errorName":"ERR2","message":"second",""" +
                """"ffid":"F2","appState":"background","appBuild":"7","appPackage":"sg.zentanix.sp","appVersion":"1.2","deviceInfo":"Pixel"}]""",
            file.readText()
        )
    }

    // Each entry carries the user's ffid from the secure preferences, whose store the feature finds
    // through a hidden class: the lookup fails, the save is given up inside the feature (which logs
    // the failure) and the caller never sees the error.
    @Test
    fun aLoggedErrorStopsAtTheHiddenSecureStore() = runBlocking(Dispatchers.IO) {
        val logged = LinkedBlockingQueue<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged.add(message) }
        }
        Timber.plant(tree)
        try {
            feature.logError(PersistentLogInfo("ERR", "boom"))
            feature.logScope.coroutineContext[Job]!!.children.forEach { it.join() }
        } finally {
            Timber.uproot(tree)
        }

        assertTrue(logged.toString(), logged.any { "logError error occurred" in it && "ClassNotFoundException" in it })
        assertEquals(0, count())
        assertTrue(runCatching { feature.securePref }.exceptionOrNull() is ClassNotFoundException)
    }
}
