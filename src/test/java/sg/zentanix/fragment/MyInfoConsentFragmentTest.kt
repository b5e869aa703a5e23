package sg.zentanix.fragment

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import app.NdiApplication
import o.NavHostActivity
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.zentanix.sp.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyInfoConsentFragmentTest {
    // The MyInfo consent screen, the category screen's consent destination, opened in the app's
    // navigation host and injected by the app's fragment graph: it asks to allow sharing, and an
    // answer first asks whether the user has a PIN, which the security SDK holds behind hidden
    // classes, so it fails there as the code does.
    @Test
    fun itAsksForConsentAndItsAnswerStopsAtTheHiddenPinStore() {
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment
        navHost.navController.setGraph(
            navHost.navController.navInflater.inflate(R.navigation.fragment_host_navigation)
                .also { it.setStartDestination(R.id.myInfoConsentFragment) },
            null,
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val screen = navHost.childFragmentManager.fragments.single() as MyInfoConsentFragment
        assertSame((app.generatedComponent() as AppComponent).localAuthManager, screen.localAuthManager)
        val nodes = composeNodes(host.window.decorView)
        assertTrue(nodes.texts().toString(), host.getString(R.string.myInfoConsentTitle) in nodes.texts())
        assertTrue("hidden" in assertThrows(IllegalStateException::class.java) { nodes.click(host.getString(R.string.allowButton)) }.message!!)
    }
}
