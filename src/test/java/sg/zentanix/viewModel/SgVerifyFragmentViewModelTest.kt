package sg.zentanix.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.fragment.SgVerifyFragmentArgs
import sg.zentanix.model.SponsoredChildrenRecordsModelJsonAdapter
import sg.zentanix.viewModel.SgVerifyFragmentViewModel.ScreenState

/**
 * The sgVerify view model, made by the app's view-model graph: a code naming no partner is refused
 * at once. (Reading the partner: offline, ScannedSgVerifyTest; online, SgVerifyFragmentTest.)
 */
@RunWith(RobolectricTestRunner::class)
class SgVerifyFragmentViewModelTest {
    private val component = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent

    @Test
    fun aCodeNamingNoPartnerIsRefused() {
        component.networkState.value = true
        val unnamed = ViewModelGraph(component, SavedStateHandle()).getHiltViewModelMap()
            .getValue(SgVerifyFragmentViewModel::class.java).get() as SgVerifyFragmentViewModel
        unnamed.initialize(SgVerifyFragmentArgs(qrPayload = "https://app.example/sgverify?state=s-1"), null, false)
        assertEquals(ScreenState.SGVERIFY_INVALID_QR, unnamed.screenState())
    }

    // A partner's person data names a sponsored child whose record carries no unavailable or error key.
    @Test
    fun aSponsoredChildKeepsItsNameWithoutTheFlags() {
        val child = SponsoredChildrenRecordsModelJsonAdapter(Moshi.Builder().build()).fromJson("""{"name":{"value":"Amy Tan"}}""")
        assertEquals("Amy Tan", child?.name?.value)
    }
}
