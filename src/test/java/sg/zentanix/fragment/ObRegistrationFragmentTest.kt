package sg.zentanix.fragment

import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Looper
import android.os.SystemClock
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSHeader
import com.nimbusds.jose.crypto.ECDSASigner
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.JWKSet
import com.nimbusds.jose.jwk.gen.ECKeyGenerator
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.SignedJWT
import common.MoshiProvider
import common.parsePreRegistrationObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.model.OnboardingProcess
import sg.zentanix.sp.R
import sg.zentanix.viewModel.PreOnboardingViewModel
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ObRegistrationFragmentTest {

    // The token as the onboarding server signs it, with a key of the app's onboarding key set; with
    // [byServer] false, the signing key is not in the set.
    private fun signedToken(claims: JWTClaimsSet, byServer: Boolean = true): String {
        val key = ECKeyGenerator(Curve.P_256).keyID("onboarding").generate()
        if (byServer) (ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent)
            .ndiOnboardingJwks.put(JWKSet(key.toPublicJWK()))
        return SignedJWT(JWSHeader.Builder(JWSAlgorithm.ES256).keyID(key.keyID).build(), claims)
            .apply { sign(ECDSASigner(key)) }.serialize()
    }

    // The web registration (main_nav_graph's obRegistrationFragment, injected by the app's fragment
    // graph, PreOnboardingViewModel from the view-model graph): the page's hidden inputs, read as the
    // script returns them, carry a token whose claims hold the registration's reference, so the
    // screen leads to the terms of a new user with the registered person.
    @Test
    fun aCompletedRegistrationsTokenLeadsToANewUsersTermsWithThePerson() {
        val screen = ObRegistrationFragment()
        val nav = openOnMainGraph(screen, R.id.obPinMailerWaitFragment, R.id.obRegistrationFragment,
            args = bundleOf("localSessionId" to SystemClock.elapsedRealtime()))
        val token = signedToken(JWTClaimsSet.Builder().claim("nric", "S1234567A").claim("full_name", "Tan Ah Kow")
            .claim("uuid", "u-1").claim("reg_ref", "r-1").claim("myinfo", "true").build())
        val page = """{"jwt":"$token","isamAccessToken":"at-1","stepUpSfv":""}"""
        ViewModelProvider(nav.getBackStackEntry(R.id.main_nav_graph))[PreOnboardingViewModel::class.java]
            .verifyPreRegistration(parsePreRegistrationObject(MoshiProvider.moshi, page))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(R.id.ndiTermsFragment, nav.currentDestination!!.id)
        val terms = NDITermsFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals(OnboardingProcess.NEW_USER_OB, terms.process)
        assertEquals(listOf("S1234567A", "Tan Ah Kow", "r-1"), terms.regObj!!.let { listOf(it.nric, it.fullname, it.regRef) })
    }

    // A token with the registration's reference that the onboarding server did not sign completes
    // no registration: it fails under JwtExceptionHandler (82-J004) and the screen shows its error dialog.
    @Test
    fun aTokenTheServerDidNotSignShowsTheErrorDialog() {
        val nav = openOnMainGraph(ObRegistrationFragment(), R.id.obPinMailerWaitFragment, R.id.obRegistrationFragment,
            args = bundleOf("localSessionId" to SystemClock.elapsedRealtime()))
        val token = signedToken(JWTClaimsSet.Builder().claim("nric", "S1234567A").claim("reg_ref", "r-1").build(), byServer = false)
        ViewModelProvider(nav.getBackStackEntry(R.id.main_nav_graph))[PreOnboardingViewModel::class.java]
            .verifyPreRegistration(parsePreRegistrationObject(MoshiProvider.moshi, """{"jwt":"$token","isamAccessToken":"at-1","stepUpSfv":""}"""))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Something went wrong. Please try again later. (82-J004)",
            NavCompCustomDialogFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).contentText)
    }

    // Without a reference the token leads to the face scan (its actions reach it at the graph's top
    // level), which takes its view models from the graph the registration stands in: the analytics
    // key the registration hands it is its own.
    @Test
    fun aTokenWithoutReferenceLeadsToTheFaceScanWithTheRegistrationsKey() {
        val screen = ObRegistrationFragment()
        val nav = openOnMainGraph(screen, R.id.obPinMailerWaitFragment, R.id.obRegistrationFragment,
            args = bundleOf("localSessionId" to SystemClock.elapsedRealtime()))
        val token = signedToken(JWTClaimsSet.Builder().claim("nric", "S1234567A").claim("uuid", "u-1").build())
        screen.viewModel.verifyPreRegistration(
            parsePreRegistrationObject(MoshiProvider.moshi, """{"jwt":"$token","isamAccessToken":"at-1","stepUpSfv":""}"""))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.facialBioOnboardingFragment, nav.currentDestination!!.id)

        val scan = FacialBioOnboardingFragment().apply { arguments = nav.currentBackStackEntry!!.arguments }
        screen.parentFragmentManager.beginTransaction().add(screen.id, scan).commitNow()
        assertEquals("frob_elements", scan.viewModel.elementsKey)
    }

    // The help button opens contact us for an onboarding user (ndiObType 1).
    @Test
    fun theHelpButtonOpensContactUs() {
        val screen = ObRegistrationFragment()
        val nav = openOnMainGraph(screen, R.id.obPinMailerWaitFragment, R.id.obRegistrationFragment,
            args = bundleOf("localSessionId" to SystemClock.elapsedRealtime()))
        screen.requireView().findViewById<android.view.View>(R.id.fab_help)!!.performClick()
        assertEquals(R.id.contactUsFragment, nav.currentDestination!!.id)
        assertEquals(1, ContactUsFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).ndiObType)
    }

    // A session started 30 minutes ago has expired as the screen opens: it shows the onboarding's
    // expiry notice. A page whose token can't be read fails under JwtExceptionHandler (82-J004) and
    // the screen shows its error dialog with the code.
    @Test
    fun anExpiredSessionShowsTheExpiryNoticeAndAnUnreadableTokenTheErrorDialog() {
        val nav = openOnMainGraph(ObRegistrationFragment(), R.id.obPinMailerWaitFragment, R.id.obRegistrationFragment,
            args = bundleOf("localSessionId" to SystemClock.elapsedRealtime() - PreOnboardingViewModel.EXPIRY_MILLIS))
        fun dialogTag() = NavCompCustomDialogFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).ownFragmentTag
        assertEquals("OB_EXPIRY_DIALOG", dialogTag())
        nav.popBackStack()

        ViewModelProvider(nav.getBackStackEntry(R.id.main_nav_graph))[PreOnboardingViewModel::class.java]
            .verifyPreRegistration(parsePreRegistrationObject(MoshiProvider.moshi, """{"jwt":"not-a-token","isamAccessToken":"","stepUpSfv":""}"""))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("GENERIC_ERROR_DIALOG_FRAG_TAG", dialogTag())
        assertEquals("Something went wrong. Please try again later. (82-J004)",
            NavCompCustomDialogFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).contentText)
    }

    // An SSL error on the page shows the error dialog with its red mark as the dialog's icon (the
    // first commit's second argument of the dialog).
    @Test
    fun anSslErrorShowsTheErrorDialogWithItsRedMark() {
        val screen = ObRegistrationFragment()
        val nav = openOnMainGraph(screen, R.id.obPinMailerWaitFragment, R.id.obRegistrationFragment,
            args = bundleOf("localSessionId" to SystemClock.elapsedRealtime()))
        screen.handleSslErrorCode(SslError(SslError.SSL_UNTRUSTED, null as SslCertificate?, "https://example.org"))
        val dialog = NavCompCustomDialogFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals("SSL_ERROR_DIALOG_FRAG_TAG", dialog.ownFragmentTag)
        assertEquals(R.color.redAsianFusionText, dialog.dialogIconRes)
    }
}
