package app

import android.os.Looper
import androidx.emoji2.text.EmojiCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue

@RunWith(RobolectricTestRunner::class)
class NdiApplicationTest {
    @Test
    fun startInTheMainProcessSchedulesTheTimeSyncAndPutsConscryptFirst() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("KronosTimeSyncWorker").get()
        assertEquals(1, work.size)
        assertEquals("Conscrypt", java.security.Security.getProviders()[0].name)
    }

    // The graph's analytics tracker is made on the analytics module (sg.zentanix.analytics.AnalyticsFeatureImpl,
    // on the Firebase module's start), which turns crash reporting on.
    @Test
    fun theGraphsAnalyticsModuleTurnsCrashReportingOn() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val crashlytics = (app.generatedComponent() as AppComponent).crashReporter
        crashlytics.setCrashlyticsCollectionEnabled(false)
        AppComponent(app).analytics
        assertTrue(crashlytics.isCrashlyticsCollectionEnabled)
    }

    // No emoji font is fetched here (no provider passes the check), so EmojiCompat's load fails and
    // the application's callback (o.InitCallback) logs it. EmojiCompat is made once a process: the
    // test clears it and starts the application again, as a new process would.
    @Test
    fun theEmojiFontsFailedLoadIsLogged() {
        val logged = ConcurrentLinkedQueue<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged.add(message) }
        }
        Timber.plant(tree)
        try {
            EmojiCompat.reset(null as EmojiCompat?)
            ApplicationProvider.getApplicationContext<NdiApplication>().onCreate()
            val end = System.currentTimeMillis() + 30_000
            while (logged.none { "EmojiCompat failed" in it } && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            assertTrue(logged.toString(), logged.any { "EmojiCompat.InitCallback" in it && "EmojiCompat failed" in it })
        } finally {
            Timber.uproot(tree)
        }
    }
}
