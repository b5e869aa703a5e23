package sg.zentanix.fragment

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import o.QrScanDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.db.SecureMyInfoDB
import sg.zentanix.sp.R
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DSAuthenticationFragmentTest {
    init {
        // the dashboard's view model (the screen's activity view model) sits over the MyInfo cache,
        // here Room's in-memory form (SQLCipher does not load on the JVM)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val db = Room.inMemoryDatabaseBuilder(app, SecureMyInfoDB::class.java).build()
        SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
    }

    // A document signing request, opened as a scanned document opens it (the QR scan's ActionDocSign
    // into main_nav_graph's digitalsigningQrNavGraph; the screen injected by the app's fragment graph,
    // its view model from the view-model graph, scoped to the nested digital_signing_navigation): as it
    // starts, the screen asks whether signing is set up of a class named only in hidden form, so it
    // stops there, as the code does without it, before any challenge is requested; its content asks
    // the same in an effect of its own, which fails there too, uncaught (caught here).
    @Test
    fun aSigningRequestStopsAtTheHiddenSetUpCheckAsItStarts() {
        val uncaught = LinkedBlockingQueue<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try {
            val screen = DSAuthenticationFragment()
            val failure = runCatching {
                openOnMainGraph(screen, R.id.qrScanCameraXFragment, R.id.actionQrScanCameraXFragmentToDigitalsigningQrNavGraph,
                    args = QrScanDirections.ActionDocSign("r-1").arguments)
            }.exceptionOrNull()
            assertTrue(failure.toString(), generateSequence(failure) { it.cause }.any { it.isHiddenClass() })
            assertEquals("r-1", screen.screenTimeoutKey)

            var effect: Throwable? = null
            val end = System.currentTimeMillis() + 60_000
            while (effect == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                effect = uncaught.poll(20, TimeUnit.MILLISECONDS)
            }
            (screen.view as ComposeView).disposeComposition()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(effect.toString(), generateSequence(effect) { it.cause }.any { it.isHiddenClass() })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    private fun Throwable.isHiddenClass() = this is ClassNotFoundException && "hidden class name" in message.orEmpty()
}
