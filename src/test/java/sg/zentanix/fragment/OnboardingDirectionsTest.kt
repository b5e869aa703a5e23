package sg.zentanix.fragment

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import o.QrScanDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.zentanix.model.OnboardingProcess
import sg.zentanix.sp.R

@RunWith(RobolectricTestRunner::class)
class OnboardingDirectionsTest {

    /** Records where the graph moves; the screens behind the destinations are not started here. */
    private open class Destinations : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }
    @Navigator.Name("fragment") private class Screens : Destinations()
    @Navigator.Name("dialog") private class Dialogs : Destinations()

    private fun dashboardAt(start: Int, graphId: Int = R.navigation.main_nav_graph) = NavHostController(ApplicationProvider.getApplicationContext()).apply {
        navigatorProvider.addNavigator(Screens())
        navigatorProvider.addNavigator(Dialogs())
        graph = navInflater.inflate(graphId).also {
            it.setStartDestination(start)
        }
    }

    @Test
    fun signingOnboardingGoesFromItsStartThroughTheTermsWithTheProcess() {
        val nav = dashboardAt(R.id.digitalSigningOnboardingNavigation)
        assertEquals(R.id.dsOnboardingStartFragment, nav.currentDestination!!.id)
        nav.navigate(DSOnboardingStartFragmentDirections.actionDSOnboardingStartFragmentToNDITermsFragment(OnboardingProcess.DIGITAL_SIGNING_OB))
        assertEquals(R.id.ndiTermsFragment, nav.currentDestination!!.id)
        assertEquals(OnboardingProcess.DIGITAL_SIGNING_OB, nav.currentBackStackEntry!!.arguments!!.getSerializable("process"))
        // The terms lead into the onboarding process's graph, at its start.
        nav.navigate(NDITermsFragmentDirections.actionNDITermsFragmentToOnboarding(1L, null, OnboardingProcess.DIGITAL_SIGNING_OB))
        assertEquals(R.id.obProvisioningFragment, nav.currentDestination!!.id)
    }

    @Test
    fun aRegistrationGoesToTheTermsWithItsProcessOrBackToThePinMailer() {
        val nav = dashboardAt(R.id.obRegistrationFragment)
        nav.navigate(ObRegistrationFragmentDirections.actionObRegistrationFragmentToNDITermsFragment(OnboardingProcess.NEW_USER_OB))
        assertEquals(R.id.ndiTermsFragment, nav.currentDestination!!.id)
        assertEquals(OnboardingProcess.NEW_USER_OB, NDITermsFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).process)
        // The graph's global action reaches the PIN-mailer wait screen from wherever it stands.
        nav.navigate(ObRegistrationFragmentDirections.actionGlobalObPinMailerWaitFragment())
        assertEquals(R.id.obPinMailerWaitFragment, nav.currentDestination!!.id)
    }

    // A scanned document without a signing certificate starts the signing onboarding in the QR tab's
    // graph; once its activation succeeds, the success screen's button moves on within that graph.
    @Test
    fun theQrTabsSigningOnboardingMovesOnFromItsActivationSuccess() {
        val nav = dashboardAt(R.id.qrScanCameraXFragment, graphId = R.navigation.qr_scan_navigation)
        for (move in listOf(QrScanDirections.ActionSigningSetup("r-1", 1),
                DSOnboardingStartFragmentDirections.actionDSOnboardingStartFragmentToNDITermsFragment(OnboardingProcess.DIGITAL_SIGNING_OB),
                NDITermsFragmentDirections.actionNDITermsFragmentToOnboarding(1L, null, OnboardingProcess.DIGITAL_SIGNING_OB),
                app.OnboardingFragmentDirections.actionOnboardingToNextStep())) nav.navigate(move)
        assertEquals(R.id.obActivationSuccessFragment, nav.currentDestination!!.id)
        nav.navigate(ObActivationSuccessFragmentDirections.actionObActivationSuccessFragmentToEnableNotificationsFragment())
        assertEquals(R.id.enableNotificationsFragment, nav.currentDestination!!.id)
        nav.popBackStack()
        nav.navigate(ObActivationSuccessFragmentDirections.actionObActivationSuccessFragmentToStepByStepGuideFragment())
        assertEquals(R.id.stepByStepGuideFragment, nav.currentDestination!!.id)
    }
}
