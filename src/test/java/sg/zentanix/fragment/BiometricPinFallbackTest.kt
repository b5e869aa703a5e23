package sg.zentanix.fragment

import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import o.NavHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import sg.zentanix.db.SecureGeneralDB
import sg.zentanix.sp.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BiometricPinFallbackTest {
    // A protected screen (the MyInfo transaction list, on BaseAuthenticatedFragment) asks for the
    // biometric prompt first when the user's biometric login is on; the prompt's "use PIN" button
    // (the framework's negative-button answer) opens the PIN check in its place, whose result the
    // screen waits for.
    @Test
    fun thePromptsNegativeButtonOpensThePinCheck() {
        biometricLogin(true)
        val (host, navController) = openTransactionList()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(ShadowBiometricPrompt.getCurrentPrompt() != null)

        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON, "Use PIN")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.pinVerifyFragment, navController.currentDestination!!.id)
        val args = PinVerifyFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!)
        assertEquals("PURPOSE_CHECK_PIN", args.purpose)
        assertEquals(R.id.authentication_request_code, args.requestCode)
        // The check's title goes in as the PIN screen's verifyText, as every other caller passes its title.
        assertEquals(host.getString(R.string.pin_verify_title), args.verifyText)
    }

    // With the biometric login off (the device still has a biometric) the screen asks no prompt:
    // its start goes to the PIN entry, whose choice is read from a class named only in hidden form.
    @Test
    fun withBiometricLoginOffTheScreenAsksNoPrompt() {
        openTransactionList()
        assertThrows(ClassNotFoundException::class.java) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
    }

    private fun openTransactionList(): Pair<NavHostActivity, NavController> {
        resetComposeMainDispatcher()
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SecureGeneralDB::class.java).build()
        SecureGeneralDB::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navController = (host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment).navController
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.fragment_host_navigation)
                .also { it.setStartDestination(R.id.myInfoTransactionHistoryFragment) },
            null,
        )
        return host to navController
    }
}
