package sg.zentanix.viewModel

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.db.SecureMyInfoDB

@RunWith(RobolectricTestRunner::class)
class DashBoardActivityViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()

    // Its MyInfo cache in Room's in-memory form (SQLCipher has no host build), as DashBoardActivityTest.
    init {
        val db = Room.inMemoryDatabaseBuilder(app, SecureMyInfoDB::class.java).build()
        SecureMyInfoDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
    }

    // The consent screens' time limit, kept for them by the dashboard's view model (from the app's
    // view-model graph): a screen's schedule replaces the one before it; five minutes on, its key is
    // published (the screen holding that key closes itself); a screen that ends first cancels it.
    @Test
    fun aConsentScreensTimeLimitPublishesOnlyTheLastKeyAfterFiveMinutes() {
        val component = app.generatedComponent() as AppComponent
        val viewModel = ViewModelGraph(component, SavedStateHandle()).getHiltViewModelMap()
            .getValue(DashBoardActivityViewModel::class.java).get() as DashBoardActivityViewModel
        val clock = shadowOf(Looper.getMainLooper())

        viewModel.scheduleScreenTimeout("first")
        clock.idleFor(Duration.ofMinutes(2))
        viewModel.scheduleScreenTimeout("second")
        clock.idleFor(Duration.ofMinutes(4))
        assertNull(viewModel.screenTimeoutState.value)
        clock.idleFor(Duration.ofMinutes(1))
        assertEquals("second", viewModel.screenTimeoutState.value)

        viewModel.scheduleScreenTimeout("third")
        assertNull(viewModel.screenTimeoutState.value)
        viewModel.cancelScreenTimeout()
        clock.idleFor(Duration.ofMinutes(6))
        assertNull(viewModel.screenTimeoutState.value)
    }
}
