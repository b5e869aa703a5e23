package app

import android.app.Activity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.sp.R

@RunWith(RobolectricTestRunner::class)
class HostActivityTest {
    // The lock screen's deactivation (AppDeactivator) opens the navigation host on the host graph
    // at the reset screen with its arguments; the app's activity graph injects the host.
    @Test
    fun theDeactivationOpensTheResetScreenInTheNavigationHost() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppDeactivator.deactivate(from)
        val intent = shadowOf(from).nextStartedActivity

        val host = Robolectric.buildActivity(HostActivity::class.java, intent).create().get()
        val app = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        assertSame(app.authRequestCount, host.authRequestCount)
        val navHost = host.supportFragmentManager.findFragmentById(R.id.activity_navigation_host_fragment) as NavHostFragment
        assertEquals(R.id.resetAppFragment, navHost.navController.currentDestination!!.id)
        assertEquals(2, navHost.navController.currentBackStackEntry!!.arguments!!.getInt("type"))
    }
}
