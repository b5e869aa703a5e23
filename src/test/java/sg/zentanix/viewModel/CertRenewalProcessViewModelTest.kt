package sg.zentanix.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import app.ViewModelGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.viewModel.CertRenewalProcessViewModel.OnboardingStatus

@RunWith(RobolectricTestRunner::class)
class CertRenewalProcessViewModelTest {
    // The certificate renewal's start (the registration screen's step once the user has passed
    // the check), on its view model from the app's view-model graph: it first reads the user's ids
    // from the secure preferences, whose provider is named only in hidden form, so it fails there,
    // as the code does; its handler turns the failure into the fatal state N998, with no
    // registration kept and nothing asked of the server.
    @Test
    fun theStartStopsAtTheHiddenPreferencesInTheFatalStateN998() {
        val component = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        val viewModel = ViewModelGraph(component, SavedStateHandle()).getHiltViewModelMap()
            .getValue(CertRenewalProcessViewModel::class.java).get() as CertRenewalProcessViewModel
        assertEquals(OnboardingStatus.NOT_STARTED to null, viewModel.state)

        viewModel.startAuthRenewal()
        val end = System.currentTimeMillis() + 60_000
        while (viewModel.state.first != OnboardingStatus.AR_ONBOARDING_FAIL_FATAL && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        assertEquals(OnboardingStatus.AR_ONBOARDING_FAIL_FATAL to "N998", viewModel.state)
        assertNull(viewModel.getRegistration())
    }
}
