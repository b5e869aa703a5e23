package sg.zentanix.viewModel

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.NdiApplication
import common.AnalyticsFeature
import common.LoginMode
import kotlinx.coroutines.flow.MutableStateFlow
import o.AnalyticsTracker
import o.DispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sg.zentanix.model.AppState
import sg.zentanix.model.EServiceShortcutState
import sg.zentanix.model.EserviceItem

@RunWith(RobolectricTestRunner::class)
class EServiceShortcutsFragmentViewModelTest {
    private val network = MutableStateFlow<Boolean?>(false)
    private val appState = MutableStateFlow<AppState?>(AppState())
    private val logged = mutableListOf<String?>()
    private val viewModel = EServiceShortcutsFragmentViewModel(
        ApplicationProvider.getApplicationContext<NdiApplication>(), DispatcherProvider(),
        AnalyticsTracker(object : AnalyticsFeature {
            override fun logEvent(name: String, bundle: Bundle?) { logged += bundle?.getString("error") }
            override fun setUserId(s: String) {}
            override fun setScreenName(screenName: String) {}
            override fun recordError(e: Throwable) {}
        }), appState, network,
    )
    private val tax = EserviceItem("Tax", "tax", kickOffUrl = "https://tax.example/login")

    // The login stops offline and with the e-services' kill switch on; otherwise the login session
    // is made by the view model's hidden program, which fails there and is shown as a fatal error
    // carrying the journey's trace.
    @Test
    fun theLoginStopsAtEachCheckAndThenAtTheHiddenLoginProgram() {
        viewModel.startEServiceLogin(tax, LoginMode.Pin)
        assertEquals(EServiceShortcutState.NO_NETWORK to null, viewModel.currentPairState())

        network.value = true
        appState.value = AppState(killSwitchEServiceState = true)
        viewModel.startEServiceLogin(tax, LoginMode.Pin)
        assertEquals(EServiceShortcutState.KILL_SWITCH_ON, viewModel.currentPairState()!!.first)

        appState.value = AppState()
        viewModel.startEServiceLogin(tax, LoginMode.Biometrics)
        val end = System.currentTimeMillis() + 60_000
        while (viewModel.currentPairState()!!.first == EServiceShortcutState.VERIFYING && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val (state, code) = viewModel.currentPairState()!!
        assertEquals(EServiceShortcutState.PROCESS_FAIL_FATAL, state)
        assertEquals(EServiceShortcutsFragmentViewModel.formatErrorCode(viewModel.traceId(), "T999"), code)
        assertEquals("https://tax.example/login", viewModel.getEServiceUrl())
        assertTrue(logged.single()!!.endsWith(code!!))
    }
}
