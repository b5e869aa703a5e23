package sg.zentanix.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.graphics.toArgb
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import sg.zentanix.core.ui.theme.ExtraThemeColors
import sg.zentanix.model.OnboardingProcess
import sg.zentanix.model.RegistrationObject
import sg.zentanix.sp.R
import sg.zentanix.viewModel.OnboardingProcessViewModel
import java.time.Duration

/**
 * The onboarding process's screens, each added to the app's launcher activity (its fragment graph
 * injects them) inside a navigation host on main_nav_graph, sharing the process graph's one view
 * model from the app's view-model graph.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingProcessScreensTest {

    private fun NavController.process(): OnboardingProcessViewModel =
        ViewModelProvider(getBackStackEntry(R.id.onboardingNavGraph))[OnboardingProcessViewModel::class.java]

    @Test
    fun provisioningStopsAtTheHiddenSecuritySdkAndShowsTheFailure() {
        val registration = RegistrationObject("ff-1", "S1234567A", "Tan Ah Kow", "1990-01-01", "true", "uuid-1", "reg-1", false)
        val screen = ObProvisioningFragment()
        val navController = openOnMainGraph(screen, R.id.homeFragment, R.id.onboardingNavGraph,
            args = bundleOf("timeStarted" to System.currentTimeMillis(), "process" to OnboardingProcess.NEW_USER_OB, "regObj" to registration))
        navController.awaitDestination(R.id.obFailureUnusableFragment)
    }

    // The biometrics choice is kept in the process's view model and the activation comes next.
    @Test
    fun fingerprintSetupKeepsTheChoiceAndMovesToTheActivation() {
        val screen = ObFingerprintSetupFragment()
        val navController = openOnMainGraph(screen, R.id.homeFragment, R.id.onboardingNavGraph, R.id.obFingerprintSetupFragment,
            args = bundleOf("timeStarted" to 0L, "process" to OnboardingProcess.NEW_USER_OB))
        val nodes = composeNodes(screen.requireView())
        nodes.click(screen.getString(R.string.enableBiometricsLabel))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(navController.process().biometricsChoice())
        assertEquals(R.id.obActivationFragment, navController.currentDestination!!.id)
    }

    // A failure of no listed type shows the generic text with its code; its button, once the
    // drawer has slid out, returns to the step before.
    @Test
    fun failureShowsItsCodeAndCloseReturns() {
        val screen = ObFailureUnusableFragment()
        val navController = openOnMainGraph(screen, R.id.homeFragment, R.id.onboardingNavGraph, R.id.obFailureUnusableFragment,
            args = bundleOf("timeStarted" to 0L, "process" to OnboardingProcess.NEW_USER_OB, "errorCode" to "P990", "failureType" to 10))
        val nodes = composeNodes(screen.requireView())
        assertTrue(nodes.texts().contains(screen.getString(R.string.genericFailureHeader)))
        nodes.click(screen.getString(R.string.closeButton))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(R.id.obProvisioningFragment, navController.currentDestination!!.id)
    }

    // The failure drawer stands on the error background.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun failureDrawerStandsOnTheErrorBackground() {
        val screen = ObFailureUnusableFragment()
        openOnMainGraph(screen, R.id.homeFragment, R.id.onboardingNavGraph, R.id.obFailureUnusableFragment,
            args = bundleOf("timeStarted" to 0L, "process" to OnboardingProcess.NEW_USER_OB, "errorCode" to "P990", "failureType" to 10))
        val view = screen.requireView()
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        assertEquals(ExtraThemeColors.getExtraThemeColors(false).errorBackground.toArgb(), bitmap.getPixel(2, 2))
    }

    /** Idles the main looper until the process's background step has moved the screen to [id]. */
    private fun NavController.awaitDestination(id: Int) {
        val end = System.currentTimeMillis() + 60_000
        while (currentDestination!!.id != id && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(id, currentDestination!!.id)
    }

    // The PIN creation asks for a new PIN; once the security SDK has taken it (biometrics on this
    // phone) the fingerprint set-up comes next.
    @Test
    fun createPinAsksForThePinAndMovesOnOnceSet() {
        val screen = ObCreatePinFragment()
        val navController = openOnMainGraph(screen, R.id.homeFragment, R.id.onboardingNavGraph, R.id.obCreatePinFragment,
            args = bundleOf("timeStarted" to 0L, "process" to OnboardingProcess.NEW_USER_OB))
        assertTrue(composeNodes(screen.requireView()).texts().contains(screen.getString(R.string.createPinHeader)))
        // A first PIN that breaks the rules (a run of digits) is refused; a good one is kept to be confirmed.
        assertEquals(false, navController.process().validatePin("123456").second)
        assertEquals(true, navController.process().validatePin("135790").second)
        assertEquals("135790", navController.process().getEnteredPin())
        navController.process().setStep(121)
        navController.awaitDestination(R.id.obFingerprintSetupFragment)
    }

    // The provisioning's confirmation shows the registered person; its button, once the drawer has
    // slid out, leads to the PIN creation.
    @Test
    fun provisioningConfirmedLeadsToThePinCreation() {
        val screen = ObProvisioningConfirmedFragment()
        val navController = openOnMainGraph(screen, R.id.homeFragment, R.id.onboardingNavGraph, R.id.obProvisioningConfirmedFragment,
            args = bundleOf("timeStarted" to 0L, "process" to OnboardingProcess.NEW_USER_OB))
        val nodes = composeNodes(screen.requireView())
        assertTrue(nodes.texts().toString(), nodes.texts().containsAll(listOf(R.string.successTitle, R.string.descriptionDefault).map(screen::getString)))
        nodes.click(screen.getString(R.string.provisioningConfirmedButton))
        navController.awaitDestination(R.id.obCreatePinFragment)
    }

    // The activation starts as the screen does; it runs on the security SDK, a class named only in
    // hidden form, so it fails there (T810) and the failure screen follows with its new-user tip.
    @Test
    fun activationStopsAtTheHiddenSecuritySdk() {
        val screen = ObActivationFragment()
        val navController = openOnMainGraph(screen, R.id.homeFragment, R.id.onboardingNavGraph, R.id.obActivationFragment,
            args = bundleOf("timeStarted" to 0L, "process" to OnboardingProcess.NEW_USER_OB))
        navController.awaitDestination(R.id.obFailureUnusableFragment)
        val args = ObFailureUnusableFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!)
        assertEquals("T810" to 7, args.errorCode to args.failureType)
    }

    // The activation's success notice reads the user's preferences as it first draws; their store is
    // named only in hidden form, so the drawing fails there, as the code does without it.
    @Test
    fun activationSuccessStopsAtTheHiddenPreferences() {
        val failures = mutableListOf<Throwable>()
        val crashReporter = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures += e }
        try {
            openOnMainGraph(ObActivationSuccessFragment(), R.id.homeFragment, R.id.onboardingNavGraph, R.id.obActivationSuccessFragment,
                args = bundleOf("timeStarted" to 0L, "process" to OnboardingProcess.NEW_USER_OB))
        } catch (e: Exception) {
            failures += e
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashReporter)
        }
        assertTrue(failures.first().let { it is ClassNotFoundException || it.cause is ClassNotFoundException })
    }
}
