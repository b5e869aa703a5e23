package sg.zentanix.fragment

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import common.NavigationEvent
import common.navigateTo
import o.LocalAuthManager.AuthDetail
import o.NavHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import sg.zentanix.model.UenItem
import sg.zentanix.sp.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    // The header and the corporate rows come after the first frame (the UEN state and the view
    // model's list are collected): Compose's main dispatcher must run in this test.
    @Before
    fun setUp() = resetComposeMainDispatcher()

    /** A corporate profile's settings, opened on main_nav_graph in the app's navigation host. */
    private fun open(): NavHostActivity {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        app.uenState.value = UenItem("T08LL0001A", "Example Trading Pte Ltd", null)
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        navHost.navController.setGraph(
            navHost.navController.navInflater.inflate(R.navigation.main_nav_graph).also { it.setStartDestination(R.id.settingsFragment) },
            SettingsFragmentArgs(fromTutorial = false).toBundle(),
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return host
    }

    // The header names the company, the list offers the language row and no personal rows.
    @Test
    fun corporateSettingsShowTheCompanyAndTheLanguageRow() {
        val host = open()
        val texts = composeNodes(host.window.decorView).texts()
        assertTrue("$texts", texts.containsAll(listOf("Example Trading Pte Ltd", host.getString(R.string.change_language))))
        assertTrue("$texts", host.getString(R.string.notifications) !in texts)
        // Back from the log-out explainer (as its row opens it), the list laid out again shows the header.
        val navController = (host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment).navController
        navController.navigateTo(NavigationEvent.NavigateTo(navDirections = SettingsFragmentDirections.actionSettingsFragmentToLogOutExplainerFragment()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        requestComposeLayout(host.window.decorView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val shown = composeNodes(host.window.decorView).texts()
        assertTrue("$shown", "Example Trading Pte Ltd" in shown)
    }

    // The biometric login left on where the device no longer offers a biometric: the screen says
    // so as it opens.
    @Test
    fun biometricLoginOnWithoutTheDevicesBiometricShowsTheNotSupportedNotice() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", 0)
        prefs.edit().putBoolean("BIOMETRIC_ENABLED", true).commit()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(false)
        try {
            val host = open()
            val texts = ShadowDialog.getShownDialogs().flatMap { it.window!!.decorView.let(::shownTexts) }
            assertTrue("$texts", host.getString(R.string.biometric_not_supported_title) in texts)
        } finally {
            prefs.edit().remove("BIOMETRIC_ENABLED").commit()
        }
    }

    // The language row opens the language popup, the device's own language among its choices.
    @Test
    fun theLanguageRowOpensItsPopup() {
        val host = open()
        composeNodes(host.window.decorView).click(host.getString(R.string.change_language))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val texts = ShadowDialog.getShownDialogs().flatMap { it.window!!.decorView.let(::shownTexts) }
        assertTrue("$texts", texts.containsAll(listOf(host.getString(R.string.language_title),
            host.getString(R.string.settings_language_system))))
    }

    // The check before the ID cards are shown again (the personal list's switch; its header stops
    // at the hidden preferences, so the switch's action is run on this screen): an unrecognised
    // finger marks the check failed while the prompt stays up; a recognised one records no pass.
    @Test
    fun anUnrecognisedFingerFailsTheIdCardsCheck() {
        val host = open()
        val screen = (host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as SettingsFragment
        screen.gotoPinFingerprintEntry(SettingsFragment.SettingsAuthPurpose.DISABLE_ALWAYS_HIDE_ID_CARD)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowBiometricPrompt.failCurrentSessionOnce()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(AuthDetail.AUTHENTICATION_FAIL, screen.viewModel.authDetail)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(screen.localAuthManager.isAuthenticated())
    }

    // The prompt's "use PIN" button opens the PIN check for the same purpose, which (like the
    // prompt here) asks for no pass to be recorded.
    @Test
    fun theIdCardsChecksPinEntryRecordsNoPass() {
        val host = open()
        val navController = (host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment).navController
        val screen = (host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as SettingsFragment
        screen.gotoPinFingerprintEntry(SettingsFragment.SettingsAuthPurpose.DISABLE_ALWAYS_HIDE_ID_CARD)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON, "Use PIN")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.pinVerifyFragment, navController.currentDestination!!.id)
        assertFalse(PinVerifyFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!).updateLastAuth)
    }

    // The PIN check's failed answer (its "FRAGMENT_RESULT" false) marks the ID cards' check failed,
    // so the cards stay hidden.
    @Test
    fun aFailedPinCheckFailsTheIdCardsCheck() {
        val host = open()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        val screen = navHost.childFragmentManager.primaryNavigationFragment as SettingsFragment
        screen.gotoPinFingerprintEntry(SettingsFragment.SettingsAuthPurpose.DISABLE_ALWAYS_HIDE_ID_CARD)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON, "Use PIN")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(AuthDetail.PIN_AUTHENTICATING, screen.viewModel.authDetail)
        val requestCode = PinVerifyFragmentArgs.fromBundle(navHost.navController.currentBackStackEntry!!.arguments!!).requestCode

        navHost.navController.popBackStack()
        navHost.childFragmentManager.setFragmentResult(PinVerifyFragment.getCheckPinRequestKey(requestCode),
            android.os.Bundle().apply { putBoolean("FRAGMENT_RESULT", false) })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(AuthDetail.AUTHENTICATION_FAIL, screen.viewModel.authDetail)
    }
}
