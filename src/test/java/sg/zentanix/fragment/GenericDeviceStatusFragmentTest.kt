package sg.zentanix.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.provider.Settings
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
class GenericDeviceStatusFragmentTest {
    // The status screen, opened in the app's navigation host on the arguments it is given, shows
    // them; its GO_BACK button, with nothing behind it, closes the task.
    @Test
    fun showsTheStatusItIsGivenAndGoBackClosesTheTask() {
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        val navController = (host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment).navController
        val args = GenericDeviceStatusFragmentArgs(
            message = "Device not supported", subMessage = "This device fails the security check.",
            buttonText = "Close", buttonAction = "GO_BACK",
        )
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.fragment_host_navigation)
                .also { it.setStartDestination(R.id.genericDeviceStatus) },
            args.toBundle(),
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val nodes = composeNodes(host.window.decorView)
        assertTrue(nodes.texts().containsAll(listOf("Device not supported", "This device fails the security check.", "Close")))
        nodes.click("Close")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(host.isFinishing)
    }

    // Its GOTO_NOTIFICATION_SETTINGS button opens the app's notification settings; once the user
    // has turned notifications on there and comes back, the screen closes.
    @Test
    fun notificationSettingsButtonClosesTheScreenOnceTheUserComesBack() {
        val host = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        shadowOf(host.packageManager).addResolveInfoForIntent(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "AppNotificationSettings" } },
        )
        val navController = (host.supportFragmentManager.findFragmentById(R.id.rootNavHostFragment) as NavHostFragment).navController
        val args = GenericDeviceStatusFragmentArgs(
            message = "Notifications are off", buttonText = "Turn on notifications", buttonAction = "GOTO_NOTIFICATION_SETTINGS",
        )
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.fragment_host_navigation)
                .also { it.setStartDestination(R.id.genericDeviceStatus) },
            args.toBundle(),
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        composeNodes(host.window.decorView).click("Turn on notifications")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val settings = shadowOf(host).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.intent.action)
        shadowOf(host).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(host.isFinishing)
    }
}
