package sg.zentanix.viewModel

import android.os.Parcel
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.model.DSAuthTokenPayload
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel.ChallengeState
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel.DigitalSignState
import sg.zentanix.viewModel.DSAuthenticationFragmentViewModel.DocumentType

/**
 * The digital-signing view model, made by the app's view-model graph: a signing request's challenge
 * runs a program held in hidden form, whose encoded table is not in this tree, so the request fails
 * there before anything is sent, and the challenge stays not started.
 */
@RunWith(RobolectricTestRunner::class)
class DSAuthenticationFragmentViewModelTest {
    private val component = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent

    @Test
    fun theChallengeStopsAtTheHiddenProgram() {
        val viewModel = ViewModelGraph(component, SavedStateHandle()).getHiltViewModelMap()
            .getValue(DSAuthenticationFragmentViewModel::class.java).get() as DSAuthenticationFragmentViewModel
        assertTrue("encodedData" in assertThrows(UninitializedPropertyAccessException::class.java) {
            viewModel.requestChallengeToken("https://partner.example/sign?ref=r-1", DocumentType.Document)
        }.message!!)
        assertEquals(ChallengeState.NOT_STARTED, viewModel.getChallengeResult().first)
    }

    // A sign state goes to the sign-state flow, whose program stops at the missing table, not to
    // the error report's flow, whose argument casts refuse a triple.
    @Test
    fun aSignStateGoesToTheSignStateFlow() {
        val viewModel = ViewModelGraph(component, SavedStateHandle()).getHiltViewModelMap()
            .getValue(DSAuthenticationFragmentViewModel::class.java).get() as DSAuthenticationFragmentViewModel
        assertThrows(UninitializedPropertyAccessException::class.java) {
            viewModel.dispatchDigitalSignState(Triple(DigitalSignState.DIGITAL_SIGN_STARTED, "", null))
        }
    }

    // The challenge's payload, kept in the saved state, comes back with the address its app is reopened at.
    @Test
    fun aParcelledPayloadKeepsItsLaunchAddress() {
        val payload = DSAuthTokenPayload("h", "r", "doc", "c", "DS", 2L, 1L, "Partner", "n", "partner.example")
            .apply { app_launch_url = "partner://done" }
        val parcel = Parcel.obtain().apply { payload.writeToParcel(this, 0); setDataPosition(0) }
        assertEquals("partner://done", DSAuthTokenPayload.createFromParcel(parcel).app_launch_url)
    }
}
