package sg.zentanix.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.viewModel.DSOnboardingProcessViewModel.OnboardingState

/**
 * The signing onboarding's expiry: once its time is up, the running server steps are dropped and
 * the onboarding ends as expired (the state its screens answer with the expiry dialog).
 */
@RunWith(RobolectricTestRunner::class)
class DSOnboardingProcessViewModelTest {

    @Test
    fun expiryDropsTheRunningStepsAndEndsTheOnboarding() {
        val component = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        val viewModel = ViewModelGraph(component, SavedStateHandle()).getHiltViewModelMap()
            .getValue(DSOnboardingProcessViewModel::class.java).get() as DSOnboardingProcessViewModel
        val step = Job()
        viewModel.pendingRequests["downloadCert"] = step

        runBlocking { OnboardingExpiryCountdown("dsob_expiry", 10, viewModel).runCountdown(this) }

        assertTrue(viewModel.pendingRequests.isEmpty())
        assertEquals(OnboardingState.ONBOARDING_EXPIRED to null, viewModel.processStatus)
    }
}
