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

    // The help centre and the issue topics choose their MyInfo entries by the secure preferences'
    // "myinfo" flag, and about-us shows the phone's serial number (NDI_FFID) from them; their store
    // is a class named only in hidden form: the screens stop there as they first compose, as the
    // code does without it.
    @Test
    fun theHelpCentreStopsAtTheHiddenSecurePreferences() {
        val failure = failureOpening(R.id.helpCenterFragment)
        assertTrue(failure is ClassNotFoundException && failure.message!!.startsWith("hidden class name"))
    }

    @Test
    fun theIssueTopicsStopAtTheHiddenSecurePreferences() {
        val failure = failureOpening(R.id.issueTopicFragment)
        assertTrue(failure is ClassNotFoundException && failure.message!!.startsWith("hidden class name"))
    }

    @Test
    fun aboutUsStopsAtTheHiddenSecurePreferences() {
        val failure = failureOpening(R.id.aboutUsFragment)
        assertTrue(failure is ClassNotFoundException && failure.message!!.startsWith("hidden class name"))
    }

    // ndicert: the transaction history (settings' entry) shows its MyInfo row by the same flag.
    @Test
    fun theTransactionHistoryStopsAtTheHiddenSecurePreferences() {
        val failure = failureOpening(R.id.transactionHistoryFragment)
        assertTrue(failure is ClassNotFoundException && failure.message!!.startsWith("hidden class name"))
    }
}
