package sg.zentanix.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import o.FacialStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sg.zentanix.model.PreRegistrationObject
import sg.zentanix.viewModel.FacialBioOnboardingFragmentViewModel.FacialVerificationStatus

@RunWith(RobolectricTestRunner::class)
class FacialBioOnboardingFragmentViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<NdiApplication>()
    private var server: FacialStandIn? = null

    @After
    fun tearDown() {
        server?.stop()
        System.clearProperty("ndi.api.url")
        System.clearProperty("ndi.facial.api.key")
    }

    private fun viewModel() = ViewModelGraph(app.generatedComponent() as AppComponent, SavedStateHandle()).getHiltViewModelMap()
        .getValue(FacialBioOnboardingFragmentViewModel::class.java).get() as FacialBioOnboardingFragmentViewModel

    private fun preReg(uuid: String?, token: String?) = PreRegistrationObject("S1234567D", null, "Tan Ah Kow", null, null, token, uuid, null)

    /** Moves the main clock until the scan's status is no longer null (in progress). */
    private fun awaitStatus(viewModel: FacialBioOnboardingFragmentViewModel): FacialVerificationStatus? {
        val end = System.currentTimeMillis() + 60_000
        while (viewModel.facialVerificationStatusFlow.value == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return viewModel.facialVerificationStatusFlow.value
    }

    // The scan session, made by the app's view-model graph: with no server set the call fails at
    // once (83-99907, a network failure); a pre-registration without the user's token starts none.
    @Test
    fun withNoServerTheSessionFailsAsANetworkError() {
        val viewModel = viewModel()
        assertEquals(FacialVerificationStatus.Idle, viewModel.startFacialVerificationState.value)
        viewModel.startScanSession(preReg("u-1", null))
        assertEquals(FacialVerificationStatus.SpmUnhandledErrorEvent, viewModel.facialVerificationStatusFlow.value)

        viewModel.startScanSession(preReg("u-1", "t-1"))
        val status = awaitStatus(viewModel)
        assertEquals(FacialVerificationStatus.SpmExceptionEvent("83-99907", null), status)
        assertEquals("83-99907", status!!.errorInfo!!.code)
    }

    // Against the face service's stand-in: a wrong key is refused, and the scan shows the server's
    // own code (a session the server keeps, whose token the app reads no further:
    // FacialBioOnboardingFragmentTest).
    @Test
    fun aRefusedSessionShowsTheServersCode() {
        val server = FacialStandIn("key-1").start().also { server = it }
        val token = server.register("u-2")
        System.setProperty("ndi.api.url", server.baseUrl())

        System.setProperty("ndi.facial.api.key", "wrong")
        val refused = viewModel().apply { startScanSession(preReg("u-2", token)) }
        assertEquals("BIO-SPM-R0002-403", awaitStatus(refused)!!.errorInfo!!.code)
    }
}
