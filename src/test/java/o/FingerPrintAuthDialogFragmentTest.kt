package o

import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import sg.zentanix.fragment.QrAuthenticationFragment
import sg.zentanix.fragment.openOnMainGraph
import sg.zentanix.model.NavCompFingerPrintAuthDialogFragmentResults
import sg.zentanix.sp.R
import java.time.Duration

/**
 * The fingerprint dialog as the QR login opens it: main_nav_graph's QR login graph, its action to
 * biometricAuthDialogFragment with the QR screen's arguments (the screen itself stops at its view
 * model's hidden table, see QrAuthenticationFragmentTest, so a plain fragment holds its place), the
 * device's sensor as Robolectric's fingerprint manager; the answer is read where the QR screen reads
 * it, in its back-stack entry's saved state under the tag it passed.
 */
@RunWith(RobolectricTestRunner::class)
class FingerPrintAuthDialogFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val sensor get() = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))

    @Before
    fun enrolledSensor() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        sensor.setIsHardwareDetected(true)
        sensor.setDefaultFingerprints(1)
        // the registered module is JVM-wide (it keeps the context of the test that made it)
        FingerprintProvider.INSTANCE.fingerprintManager = null
    }

    private fun openFromQrLogin(): NavController {
        val nav = openOnMainGraph(Fragment(), R.id.homeFragment, R.id.qrAuthenticationNavigation, showDialogs = true)
        nav.navigate(R.id.action_qrAuthenticationFragment_to_biometricAuthDialogFragment,
            QrAuthenticationFragment.biometricCheckArguments(app))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.biometricAuthDialogFragment, nav.currentDestination?.id)
        return nav
    }

    private fun dialogOf(nav: NavController): AlertDialog =
        ((nav.context as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<FingerPrintAuthDialogFragment>().single().dialog as AlertDialog)

    private fun messageOf(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** The answer the QR screen reads, once it is there (waiting in real time, up to 60 s). */
    private fun answerOf(nav: NavController): NavCompFingerPrintAuthDialogFragmentResults {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            nav.getBackStackEntry(R.id.qrAuthenticationFragment).savedStateHandle
                .get<NavCompFingerPrintAuthDialogFragmentResults>(QrAuthenticationFragment.FINGERPRINT_DIAG_FRAG_TAG)
                ?.let { return it }
            assertTrue("no answer within 60 s", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    @Test
    fun aRecognisedFingerIsHandedBackToTheQrLogin() {
        val nav = openFromQrLogin()
        sensor.authenticationSucceeds()

        assertEquals(NavCompFingerPrintAuthDialogFragmentResults(4, 390), answerOf(nav))
        assertEquals(R.id.qrAuthenticationFragment, nav.currentDestination?.id)
    }

    @Test
    fun aFingerNotRecognisedKeepsListeningAndCancelHandsBackTheFailure() {
        val nav = openFromQrLogin()
        val dialog = dialogOf(nav)

        sensor.authenticationFails()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.fpauth_not_recognised), messageOf(dialog))
        assertEquals(R.id.biometricAuthDialogFragment, nav.currentDestination?.id)

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        assertEquals(NavCompFingerPrintAuthDialogFragmentResults(2, 390), answerOf(nav))
        assertEquals(R.id.qrAuthenticationFragment, nav.currentDestination?.id)
    }

    @Test
    fun aSecondCheckIsHandedBackToTheQrLoginToo() {
        val nav = openFromQrLogin()
        val answers = mutableListOf<Any?>()
        nav.observeNavResults(R.id.qrAuthenticationFragment, nav.getBackStackEntry(R.id.qrAuthenticationFragment),
            listOf(QrAuthenticationFragment.FINGERPRINT_DIAG_FRAG_TAG)) { _, result -> answers += result }
        fun awaitAnswers(count: Int) {
            val end = System.currentTimeMillis() + 10_000
            while (answers.size < count && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
        }
        dialogOf(nav).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        awaitAnswers(1)
        assertEquals(R.id.qrAuthenticationFragment, nav.currentDestination?.id)

        nav.navigate(R.id.action_qrAuthenticationFragment_to_biometricAuthDialogFragment,
            QrAuthenticationFragment.biometricCheckArguments(app))
        shadowOf(Looper.getMainLooper()).idle()
        sensor.authenticationSucceeds()
        awaitAnswers(2)

        assertEquals(listOf(NavCompFingerPrintAuthDialogFragmentResults(2, 390), NavCompFingerPrintAuthDialogFragmentResults(4, 390)), answers)
    }

    @Test
    fun withoutARegisteredFingerTheQrLoginsErrorShowsAndTheCheckFails() {
        sensor.setHasEnrolledFingerprints(false)
        val nav = openFromQrLogin()

        assertEquals(app.getString(R.string.fpauth_qr_login_failed), messageOf(dialogOf(nav)))
        assertEquals(NavCompFingerPrintAuthDialogFragmentResults(2, 390), answerOf(nav))
    }
}
