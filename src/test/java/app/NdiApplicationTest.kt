package app

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
