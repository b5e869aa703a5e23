package sg.zentanix.fragment

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.AppResetActivity
import app.NdiApplication
import app.ViewModelGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.sp.R
import sg.zentanix.viewModel.ResetAppFragmentViewModel
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppPermanentResetFragmentTest {
    init {
        secureGeneralDbInMemory()
    }

    // The permanent reset screen in AppResetActivity, started as BaseActivity.resetApp starts it
    // (reason 2, the token expired, with its error code), injected by the app's graph and with its
    // view model from the app's view-model graph: it shows the notice with the error code; its
    // button first asks the activation state of a class named only in hidden form, so the reset
    // stops there, as the code does without it.
    @Test
    fun anExpiredTokenShowsItsNoticeAndTheResetStopsAtTheHiddenActivationCheck() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AppResetActivity::class.java)
            .putExtra("APP_RESET_REASON", 2).putExtra("APP_RESET_ERROR_CODE", "826-T100")
        val host = Robolectric.buildActivity(AppResetActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val nodes = composeNodes(host.window.decorView)
        assertTrue(nodes.texts().containsAll(listOf(host.getString(R.string.vd14), host.getString(R.string.vd05, "826-T100"),
            host.getString(R.string.r027))))
        val failure = runCatching { nodes.click(host.getString(R.string.r027)) }.exceptionOrNull()
        assertTrue(failure is ClassNotFoundException && failure.message!!.startsWith("hidden class name"))
    }

    // Without a network the reset asks the user to check the connection (state 1030) and calls nothing.
    @Test
    fun offlineTheResetAsksForTheConnection() {
        val component = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        component.networkState.value = false
        val graph = ViewModelGraph.Builder(component).savedStateHandle(SavedStateHandle()).build() as ViewModelGraph
        val model = graph.getHiltViewModelMap().getValue(ResetAppFragmentViewModel::class.java).get() as ResetAppFragmentViewModel

        model.recoverFromError()
        val end = System.currentTimeMillis() + 30_000
        while (model.resetState == 30 && System.currentTimeMillis() < end) Thread.sleep(5)
        assertEquals(1030, model.resetState)
    }
}
