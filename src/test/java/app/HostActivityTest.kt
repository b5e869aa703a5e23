package app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sg.zentanix.fragment.ContactUsFragment
import sg.zentanix.fragment.SimpleWebViewFragment
import sg.zentanix.fragment.click
import sg.zentanix.fragment.composeNodes
import sg.zentanix.fragment.resetComposeMainDispatcher
import sg.zentanix.fragment.secureGeneralDbInMemory
import sg.zentanix.fragment.texts
import sg.zentanix.sp.R
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HostActivityTest {
    // The lock screen's deactivation (AppDeactivator) opens the navigation host on the host graph
    // at the reset screen with its arguments; the app's activity graph injects the host, which, started
    // without the app lock's check (flag 2), stays on the locked app.
    @Test
    fun theDeactivationOpensTheResetScreenInTheNavigationHost() {
        resetComposeMainDispatcher()
        secureGeneralDbInMemory()
        ApplicationProvider.getApplicationContext<NdiApplication>().preferences.edit().putInt("APP_LOCKED", 1).commit()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppDeactivator.deactivate(from)
        val intent = shadowOf(from).nextStartedActivity

        val host = Robolectric.buildActivity(HostActivity::class.java, intent).setup().get()
        assertFalse(host.isFinishing)
        assertNull(shadowOf(host).nextStartedActivity)
        val app = ApplicationProvider.getApplicationContext<NdiApplication>().generatedComponent() as AppComponent
        assertSame(app.authRequestCount, host.authRequestCount)
        val navHost = host.supportFragmentManager.findFragmentById(R.id.activity_navigation_host_fragment) as NavHostFragment
        assertEquals(R.id.resetAppFragment, navHost.navController.currentDestination!!.id)
        assertEquals(2, navHost.navController.currentBackStackEntry!!.arguments!!.getInt("type"))
    }

    // The lock screen's button opens contact us in the navigation host (the contact-us graph, no
    // destination or arguments): the host, a Hilt host now, lets the Hilt contact-us screen attach
    // and show its topics, on the locked app (the host skips the app lock's check: flag 2).
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun theLockScreensContactUsOpensInTheNavigationHost() {
        resetComposeMainDispatcher()
        val app = ApplicationProvider.getApplicationContext<NdiApplication>()
        app.preferences.edit().putInt("APP_LOCKED", 1).commit()
        val lock = Robolectric.buildActivity(LockActivity::class.java, Intent().setClassName(app, "app.LockActivity")).create().get()
        shadowOf(Looper.getMainLooper()).idle()
        lock.findViewById<Button>(R.id.deactivateButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        val host = Robolectric.buildActivity(HostActivity::class.java, shadowOf(lock).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val navHost = host.supportFragmentManager.findFragmentById(R.id.activity_navigation_host_fragment) as NavHostFragment
        assertFalse(host.isFinishing)
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is ContactUsFragment)
        assertTrue(composeNodes(host.window.decorView).texts().contains(host.getString(R.string.topic_singpass)))

        // Its topic's browse link (its text ends with the topic's name), with no browser on the phone,
        // opens the page in the app's web view screen, which the host's fragment graph injects.
        val browse = host.getString(R.string.browseTopicFormat, "")
        composeNodes(host.window.decorView).run { click(texts().first { it.startsWith(browse) }) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(navHost.childFragmentManager.primaryNavigationFragment is SimpleWebViewFragment)
    }
}
