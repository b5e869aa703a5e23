package sg.zentanix.fragment

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import o.NavHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.sp.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HelpScreensTest {
    /**
     * Opens [screen] on the home graph in the app's navigation host (injected by the app's
     * fragment graph) and returns what stops it.
     */
    private fun failureOpening(screen: Int): Throwable {
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        val failure = runCatching {
            navHost.navController.setGraph(
                navHost.navController.navInflater.inflate(R.navigation.home_navigation).also { it.setStartDestination(screen) },
                null,
            )
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }.exceptionOrNull()
        assertEquals(screen, navHost.navController.currentDestination!!.id)
        val cause = generateSequence(failure) { it.cause }.last()
        // The store's lookup is BaseDiFragment's securePref.
        assertTrue(cause.stackTrace.any { it.className.startsWith("sg.zentanix.fragment.BaseDiFragment") })
        return cause
    }

    // The help centre chooses its MyInfo entries by the secure preferences' "myinfo" flag, and
    // about-us shows the phone's serial number (NDI_FFID) from them; their store is a class named
    // only in hidden form: the screens stop there as they first compose, as the code does without
    // it. (The issue topics and the transaction history, reached from settings' rows, stop there
    // too: SettingsRowsTest.)
    @Test
    fun theHelpCentreAndAboutUsStopAtTheHiddenSecurePreferences() {
        for (screen in listOf(R.id.helpCenterFragment, R.id.aboutUsFragment)) {
            val failure = failureOpening(screen)
            assertTrue(failure is ClassNotFoundException && failure.message!!.startsWith("hidden class name"))
        }
    }
}
