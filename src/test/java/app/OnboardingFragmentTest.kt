package app

import android.os.Looper
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.fragment.ObFailureUnusableFragmentArgs
import sg.zentanix.fragment.openOnMainGraph
import sg.zentanix.sp.R
import sg.zentanix.viewModel.OnboardingProcessViewModel
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingFragmentTest {

    // The signing onboarding's terms (fragment_host_navigation) lead, on agreeing, to the onboarding
    // screen (injected by the app's fragment graph, the process's view model from its view-model
    // graph), which shows its title and holds its cancel button (Back stays on it). Once the PIN step
    // has set the PIN (121), the screen coming back to the front runs the activation on the security
    // SDK, a class named only in hidden form, so it fails there (T810) and the failure screen follows.
    @Test
    fun termsLeadToTheOnboardingScreenWhoseActivationStopsAtTheHiddenSecuritySdk() {
        val screen = OnboardingFragment()
        val nav = openOnMainGraph(screen, R.id.digitalSigningOnboardingNavigation, R.id.ndiTermsFragment,
            R.id.action_NDITermsFragment_to_onboarding, graph = R.navigation.fragment_host_navigation)
        assertEquals(R.id.onboardingFragment, nav.currentDestination!!.id)
        assertEquals(screen.getString(R.string.login_onboarding_title),
            screen.requireView().findViewById<TextView>(R.id.onboarding_title)!!.text.toString())

        val toolbar = screen.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.onboardingFragment, nav.currentDestination!!.id)
        assertFalse(screen.requireActivity().isFinishing)

        ViewModelProvider(nav.getBackStackEntry(R.id.onboardingNavGraph))[OnboardingProcessViewModel::class.java].setStep(121)
        screen.parentFragmentManager.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.CREATED).commitNow()
        screen.parentFragmentManager.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.RESUMED).commitNow()
        val deadline = System.currentTimeMillis() + 60_000
        while (nav.currentDestination!!.id != R.id.obFailureUnusableFragment && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val args = ObFailureUnusableFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals("T810" to 10, args.errorCode to args.failureType)
    }
}
