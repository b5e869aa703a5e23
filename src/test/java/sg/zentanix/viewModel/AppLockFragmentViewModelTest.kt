package sg.zentanix.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AppLockFragmentViewModelTest {
    private fun awaitState(viewModel: AppLockFragmentViewModel, state: Int): Int {
        val end = System.currentTimeMillis() + 60_000
        while (viewModel.lockState.value != state && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return viewModel.lockState.value
    }

    // The lock screen's timer, made by the app's graph (an app that is not locked:
    // AppLockFragmentTest.noLockLeftOpensTheDashboard). A locked app needs its lock time from the
    // hidden store, which is not to be had here, so no time is shown; when the lock is lifted
    // (APP_LOCKED back to 0, as the lockout worker writes), no lock time is left.
    @Test
    fun lockTimeEndsWhenTheAppIsNoLongerLocked() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val component = app.generatedComponent() as AppComponent
        fun viewModel() = ViewModelGraph(component, SavedStateHandle()).getHiltViewModelMap()
            .getValue(AppLockFragmentViewModel::class.java).get() as AppLockFragmentViewModel

        component.preferences.edit().putInt("APP_LOCKED", 1).commit()
        val locked = viewModel()
        locked.startUnlockTimer()
        // The timer's IO job registers its lock listener, then stops at the hidden store: it has ended.
        val end = System.currentTimeMillis() + 60_000
        while (ReflectionHelpers.getField<Job>(locked, "job").isActive && System.currentTimeMillis() < end) Thread.sleep(20)
        ShadowLooper.idleMainLooper()
        assertEquals(-1, locked.lockState.value)
        component.preferences.edit().putInt("APP_LOCKED", 0).commit()
        assertEquals(0, awaitState(locked, 0))
        locked.stopUnlockTimer()
    }
}
