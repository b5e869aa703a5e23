package sg.zentanix.fragment

import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import o.NavHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import sg.zentanix.model.CertType
import sg.zentanix.sp.R
import sg.zentanix.viewModel.NDICertDetailsFragmentViewModel
import sg.zentanix.viewModel.CertRenewalProcessViewModel
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NDICertDetailsScreensTest {
    // The details come after the first frame (the pass and the view model's load): Compose's main
    // dispatcher must run in this test. The screens show spinners that turn without end (while they
    // authenticate, and the identity summary's while it has no details); with the device's animations
    // off (its "remove animations" setting) they stop after their first frame, so each move of the
    // clock ends and no frame is left pending for the next test.
    @Before
    fun setUp() {
        animationsOff()
        resetComposeMainDispatcher()
    }

    // The certificate and digital identity details, opened in the app's navigation host, injected
    // by the app's fragment graph and given their view model by the app's view-model graph, load
    // the details as they open; the certificates are read through a class named only in hidden
    // form, so the load fails there and the screen, once authenticated, shows no details.
    @Test
    fun theAuthCertificateDetailsFailAtTheHiddenCertificateStore() {
        biometricLogin(true)
        val (host, navHost) = open(R.id.ndiCertDetailsFragment, Bundle().apply { putSerializable("certType", CertType.CERT_TYPE_AUTH) })
        val screen = navHost.childFragmentManager.fragments.single() as NDICertDetailsFragment
        // The screen's own view model (the same one its viewModels() delegate holds).
        val viewModel = ViewModelProvider(screen)[NDICertDetailsFragmentViewModel::class.java]
        // The pass, as the base hands it on once the PIN or biometric check succeeds.
        screen.authenticatedState()
        val title = host.getString(R.string.authCertHeaderTitle)
        awaitShown(host) { viewModel.getAuthSections() != null && title in it }
        assertEquals(false to null, viewModel.getAuthSections())
    }

    @Test
    fun theDigitalIdentityDetailsFailAtTheHiddenCertificateStore() {
        biometricLogin(true)
        val (host, navHost) = open(R.id.fragment_digital_identity_details, null)
        val screen = navHost.childFragmentManager.fragments.single() as NDIDigitalIdentityDetailsFragment
        screen.authenticatedState()
        val title = host.getString(R.string.digitalIdentityDetailsTitle)
        awaitShown(host) { screen.viewModel.getCertDetailItems() != null && title in it }
        assertEquals(false to null, screen.viewModel.getCertDetailItems())
    }

    // A protected screen (its base, BaseAuthenticatedFragment) asks for local authentication as it
    // starts: the biometric prompt; a biometric locked out leads to the PIN check, asked for under
    // the screen's request key, while the screen waits for its answer.
    @Test
    fun aLockedOutBiometricSendsTheProtectedScreenToThePinCheck() {
        biometricLogin(true)
        val (_, navHost) = open(R.id.fragment_digital_identity_details, null)
        val screen = navHost.childFragmentManager.fragments.single() as NDIDigitalIdentityDetailsFragment
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.pinVerifyFragment, navHost.navController.currentDestination?.id)
        val pin = PinVerifyFragmentArgs.fromBundle(navHost.navController.currentBackStackEntry!!.arguments!!)
        assertEquals("PURPOSE_CHECK_PIN" to R.id.authentication_request_code, pin.purpose to pin.requestCode)
        assertEquals(o.LocalAuthManager.AuthDetail.PIN_AUTHENTICATING, screen.authenticationState)
    }

    // The digital identity's row of the authentication certificate opens that certificate's details
    // (on a screen tall enough to show the row).
    @Test
    @Config(qualifiers = "h1200dp")
    fun theDigitalIdentityAuthCertificateRowOpensItsDetails() {
        biometricLogin(true)
        val (host, navHost) = open(R.id.fragment_digital_identity_details, null)
        val screen = navHost.childFragmentManager.fragments.single() as NDIDigitalIdentityDetailsFragment
        screen.authenticatedState()
        val row = host.getString(R.string.authCertTitle)
        awaitShown(host) { screen.viewModel.getCertDetailItems() != null && row in it }
        composeNodes(host.window.decorView).click(row)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.ndiCertDetailsFragment, navHost.navController.currentDestination?.id)
        assertEquals(CertType.CERT_TYPE_AUTH, NDICertDetailsFragmentArgs.fromBundle(navHost.navController.currentBackStackEntry!!.arguments!!).certType)
    }

    // The digital ID certificate's revoke button opens the revocation confirmation (by its Args, as
    // the app's navigation finds its screen, injected by the app's fragment graph). Confirming asks
    // for local authentication first (on unless the user turned it off); without the biometric login
    // that asks the app's biometric key helper, named only in hidden form, so it stops there.
    @Test
    fun theRevokeButtonOpensTheConfirmationWhoseConfirmStopsAtTheHiddenKeyHelper() {
        biometricLogin(true)
        val (host, navHost) = open(R.id.ndiCertDetailsFragment, Bundle().apply { putSerializable("certType", CertType.CERT_TYPE_DOC_SIGN) })
        (navHost.childFragmentManager.fragments.single() as NDICertDetailsFragment).authenticatedState()
        val revoke = host.getString(R.string.cert_details_revoke_button)
        awaitShown(host) { revoke in it }
        composeNodes(host.window.decorView).click(revoke)
        awaitShown(host) { host.getString(R.string.certRevocationConfirmationTitle) in it }
        assertEquals(R.id.certRevocationConfirmationFragment, navHost.navController.currentDestination?.id)
        biometricLogin(false)
        val failure = runCatching {
            composeNodes(host.window.decorView).click(host.getString(R.string.cert_revocation_confirm))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }.exceptionOrNull()
        assertTrue("$failure", failure is IllegalStateException && "hidden" in failure.message!!)
        assertEquals(R.id.certRevocationConfirmationFragment, navHost.navController.currentDestination?.id)
    }

    // With the biometric login on, confirming asks the biometric prompt: a recognised finger without
    // the biometric key asks the PIN check under the screen's request code, and a passed PIN check
    // goes on to the revocation's last screen, which starts the revocation (it fails at the hidden
    // key store, caught here on its worker thread).
    @Test
    fun aPassedPinCheckAfterTheRevocationPromptGoesOnToRevoke() {
        val failures = java.util.concurrent.LinkedBlockingQueue<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures.add(e) }
        val (host, navHost) = open(R.id.certRevocationConfirmationFragment, CertRevocationConfirmationFragmentArgs(CertType.CERT_TYPE_DOC_SIGN).toBundle())
        val prefs = host.getSharedPreferences(host.packageName + "_preferences", 0)
        prefs.edit().putBoolean("BIOMETRIC_ENABLED", true).commit()
        try {
            val nav = navHost.navController
            composeNodes(host.window.decorView).click(host.getString(R.string.cert_revocation_confirm))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(R.id.pinVerifyFragment, nav.currentDestination?.id)
            assertEquals(PinVerifyFragmentArgs("PURPOSE_CHECK_PIN", verifyDescText = host.getString(R.string.cert_revocation_pin_purpose_desc),
                requestCode = R.id.certRevocationConfirmationFragment, networkTransaction = true),
                PinVerifyFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!))

            nav.popBackStack()
            navHost.childFragmentManager.setFragmentResult(PinVerifyFragment.getCheckPinRequestKey(R.id.certRevocationConfirmationFragment),
                Bundle().apply { putBoolean("FRAGMENT_RESULT", true) })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(R.id.certRevocationSuccessFragment, nav.currentDestination?.id)
            val failure = failures.poll(60, java.util.concurrent.TimeUnit.SECONDS)
            assertTrue("$failure", generateSequence(failure) { it.cause }.any { it is ClassNotFoundException })
        } finally {
            prefs.edit().remove("BIOMETRIC_ENABLED").commit()
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    // The renewal notice's button opens the renewal's registration (by the screen the app's
    // navigation finds, inside its own graph certRenewDrawer, which holds its view model, injected by
    // the app's fragment graph). As it starts it asks whether the user has a PIN before the biometric
    // or PIN check; the PIN is kept behind classes named only in hidden form, so it stops there.
    @Test
    fun theRenewalNoticeOpensTheRegistrationWhichStopsAtTheHiddenPinCheck() {
        val (host, navHost) = open(R.id.certRenewalNoticeFragment, CertRenewalNoticeFragmentArgs("REASON_EXPIRING_10_DAYS").toBundle())
        val failure = runCatching {
            composeNodes(host.window.decorView).click(host.getString(R.string.cert_renewal_notice_btn))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }.exceptionOrNull()
        assertTrue("$failure", failure is IllegalStateException && "hidden" in failure.message!!)
        assertEquals(R.id.certRenewalRegistrationFragment, navHost.navController.currentDestination?.id)
        // The view model the screen made on its graph's entry (the one held there).
        val viewModel = ViewModelProvider(navHost.navController.getBackStackEntry(R.id.certRenewDrawer))[CertRenewalProcessViewModel::class.java]
        assertEquals(o.LocalAuthManager.AuthDetail.NOT_AUTHENTICATED, viewModel.getAuthenticationState())
    }

    private fun open(destination: Int, args: Bundle?): Pair<NavHostActivity, NavHostFragment> {
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        navHost.navController.setGraph(
            navHost.navController.navInflater.inflate(R.navigation.fragment_host_navigation)
                .also { it.setStartDestination(destination) },
            args,
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return host to navHost
    }

    /** Moves the clock in steps until [done] holds for the shown texts (the load runs on the IO threads). */
    private fun awaitShown(host: NavHostActivity, done: (List<String>) -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            texts = composeNodes(host.window.decorView).texts()
            if (done(texts)) return
        }
        assertTrue(texts.toString(), done(texts))
    }
}
