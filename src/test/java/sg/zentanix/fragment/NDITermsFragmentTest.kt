package sg.zentanix.fragment

import androidx.core.os.bundleOf
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.model.OnboardingProcess
import sg.zentanix.model.RegistrationObject
import sg.zentanix.sp.R

@RunWith(RobolectricTestRunner::class)
class NDITermsFragmentTest {

    // A new user's terms (main_nav_graph's ndiTermsFragment after the web registration, injected by
    // the app's fragment graph, PreOnboardingViewModel from the view-model graph), as their header
    // is drawn, read whether the user is 18 from the secure preferences, a class
    // named only in hidden form: the screen stops there, as the code does without it.
    @Test
    fun aNewUsersTermsStopAtTheHiddenSecurePreferencesAsTheirHeaderIsDrawn() {
        val registration = RegistrationObject("ff-1", "S1234567A", "Tan Ah Kow", "1990-01-01", "true", "uuid-1", "reg-1", false)
        val failure = runCatching {
            openOnMainGraph(NDITermsFragment(), R.id.obRegistrationFragment, R.id.ndiTermsFragment,
                args = bundleOf("process" to OnboardingProcess.NEW_USER_OB, "regObj" to registration))
        }.exceptionOrNull()
        val causes = generateSequence(failure) { it.cause }.toList()
        assertTrue(causes.toString(), causes.any { it is ClassNotFoundException && "hidden class name (535, 5" in it.message.orEmpty() })
    }
}
