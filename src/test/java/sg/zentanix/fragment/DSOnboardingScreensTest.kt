package sg.zentanix.fragment

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.model.DigitalSigningParams
import sg.zentanix.model.OnboardingProcess
import sg.zentanix.sp.R
import sg.zentanix.viewModel.DSOnboardingProcessViewModel
import sg.zentanix.viewModel.DSOnboardingProcessViewModel.OnboardingState
import java.time.Duration

/**
 * The signing onboarding's screens, each added to the app's launcher activity (its fragment graph
 * injects them) inside a navigation host on main_nav_graph, with the onboarding graph's one view
 * model from the app's view-model graph.
 */
@RunWith(RobolectricTestRunner::class)
class DSOnboardingScreensTest {

    private fun NavController.onboarding(): DSOnboardingProcessViewModel =
        ViewModelProvider(getBackStackEntry(R.id.digitalSigningOnboardingNavigation))[DSOnboardingProcessViewModel::class.java]

    // The welcome takes the signing that sent the user (a document QR) and the app's local
    // authentication; once authenticated it starts the onboarding with that signing's reference.
    @Test
    fun welcomeStartsTheOnboardingOfItsSigning() {
        val screen = DSWelcomeFragment()
        val navController = openOnMainGraph(screen, R.id.homeFragment, R.id.digitalSigningOnboardingNavigation, R.id.dsWelcomeFragment,
            args = DSWelcomeFragmentArgs("SIGN_TYPE_DOC_QR", "ref-1").toBundle())
        val app = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        assertSame(app.localAuthManager, screen.localAuthManager)
        assertTrue(screen.viewModel.isDocSigning())

        screen.proceedToActivation()
        assertEquals(R.id.dsOnboardingStartFragment, navController.currentDestination!!.id)
        val args = DSOnboardingStartFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!)
        assertEquals(OnboardingProcess.DIGITAL_SIGNING_OB, args.process)
        assertEquals(DigitalSigningParams("ref-1", "SIGN_TYPE_DOC_QR"), args.signingParam)
    }

    // The welcome's page for a signing: its title, the button to the explainer and the one on to
    // the PIN or biometric check; without biometrics that check asks the app's renewal helper, a
    // class named only in hidden form, so it stops there.
    @Test
    fun welcomePageOfASigningGoesOnToTheCheckWhichStopsAtTheHiddenHelper() {
        val screen = DSWelcomeFragment()
        val navController = openOnMainGraph(screen, R.id.homeFragment, R.id.digitalSigningOnboardingNavigation, R.id.dsWelcomeFragment,
            args = DSWelcomeFragmentArgs("SIGN_TYPE_DOC_QR", "ref-1").toBundle())
        val texts = composeNodes(screen.requireView()).texts()
        val button = screen.getString(R.string.ds_signing_button)
        assertTrue("$texts", texts.containsAll(listOf(screen.getString(R.string.ds_signing_title), button,
            screen.getString(R.string.ds_signing_explainer_button))))

        val failure = runCatching { composeNodes(screen.requireView()).click(button) }.exceptionOrNull()
        assertTrue("$failure", generateSequence(failure) { it.cause }.any { it is ClassNotFoundException })
        assertEquals(R.id.dsWelcomeFragment, navController.currentDestination!!.id)
    }

    // The welcome's explainer button opens the explainer beside it in the onboarding graph.
    @Test
    fun welcomeExplainerButtonOpensTheExplainer() {
        val screen = DSWelcomeFragment()
        val navController = openOnMainGraph(screen, R.id.homeFragment, R.id.digitalSigningOnboardingNavigation, R.id.dsWelcomeFragment,
            args = DSWelcomeFragmentArgs("SIGN_TYPE_DOC_QR", "ref-1").toBundle())
        composeNodes(screen.requireView()).click(screen.getString(R.string.ds_signing_explainer_button))
        assertEquals(R.id.dsExplainerFragment, navController.currentDestination!!.id)
    }

    // The start reads the user's ids from the secure preferences, whose store is a class named only
    // in hidden form: the read fails there, as the code does without it, and the onboarding ends as
    // a process failure (821-B999) without reaching the server.
    @Test
    fun startStopsAtTheHiddenSecurePreferences() {
        val screen = DSOnboardingStartFragment()
        val navController = openOnMainGraph(screen, R.id.digitalSigningOnboardingNavigation, args = DSOnboardingStartFragmentArgs(
            OnboardingProcess.DIGITAL_SIGNING_OB, DigitalSigningParams("auth-1", "SIGN_TYPE_TXN_APPLINK")).toBundle())
        val viewModel = navController.onboarding()
        assertEquals("auth-1", viewModel.authString)
        assertTrue(viewModel.isTxnSigning())
        assertEquals(OnboardingState.PROCESS_FATAL to "821-B999", viewModel.processStatus)
    }

    // The certificate step: once the onboarding succeeds, a signing with no request to resume sees
    // the explainer next.
    @Test
    fun certificateStepLeadsToTheExplainerOnSuccess() {
        val screen = DSOnboardingFragment()
        val navController = openOnMainGraph(screen, R.id.digitalSigningOnboardingNavigation, R.id.dsOnboardingFragment)
        assertTrue(composeNodes(screen.requireView()).texts().contains(screen.getString(R.string.dsOnboardingText)))

        navController.onboarding().dispatchState(OnboardingState.DS_ONBOARDING_SUCCESS to null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.ds_sign_show_fragment, navController.currentDestination!!.id)
    }

    // The confirmation names the company the registration returned.
    @Test
    fun confirmationShowsItsTitle() {
        val screen = DSOnboardingConfirmedFragment()
        openOnMainGraph(screen, R.id.digitalSigningOnboardingNavigation, R.id.dsOnboardingConfirmedFragment)
        assertTrue(composeNodes(screen.requireView()).texts().contains(screen.getString(R.string.dsOnboardingConfirmedTitle)))
    }

    // The success notice of a plain onboarding (no signing to resume) closes the onboarding graph.
    @Test
    fun successClosesTheOnboarding() {
        val screen = DSOnboardingSuccessFragment()
        val navController = openOnMainGraph(screen, R.id.homeFragment, R.id.digitalSigningOnboardingNavigation, R.id.dsOnboardingSuccessFragment)
        val nodes = composeNodes(screen.requireView())
        assertTrue(nodes.texts().contains(screen.getString(R.string.successTitle)))

        nodes.click(screen.getString(R.string.successButton))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(R.id.homeFragment, navController.currentDestination!!.id)
    }

    // The success notice of an onboarding that a transaction signing asked for resumes that signing:
    // its button opens the transaction consent screen (two graphs down, entered through the outer
    // one) with the signing's reference.
    @Test
    fun successResumesTheTransactionSigningThatAskedForIt() {
        val screen = DSOnboardingSuccessFragment()
        val navController = openOnMainGraph(screen, R.id.homeFragment, R.id.digitalSigningOnboardingNavigation, R.id.dsOnboardingSuccessFragment)
        navController.onboarding().apply { authString = "ref-1"; setSigningType(DSWelcomeFragment.DigitalSigningOnboardType.SIGN_TYPE_TXN_QR) }

        composeNodes(screen.requireView()).click(screen.getString(R.string.successButton))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(R.id.TSAuthenticationFragment, navController.currentDestination!!.id)
        assertEquals("ref-1", TSAuthenticationFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).signRef)
    }
}
